/*
 * After a failed request, opens the left drawer and reloads the group only when the error is a
 * REST client exception with status 404 or 403; any other error is ignored.
 */
package net.daum.android.joy.gui.posting;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.rest.JoyRestClientException;

import org.springframework.http.HttpStatus;

class RestErrorCallback implements Callback<RuntimeException> {
    final PostingListActivity owner;

    RestErrorCallback(PostingListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void accept(RuntimeException error) {
        if (error instanceof JoyRestClientException) {
            JoyRestClientException restException = (JoyRestClientException) error;
            HttpStatus statusCode = restException.getStatusCode();
            if (statusCode == HttpStatus.NOT_FOUND || statusCode == HttpStatus.FORBIDDEN) {
                owner.openLeftDrawer();
                owner.loadGroupAndNotify();
            }
        }
    }
}
