/*
 * On any runtime error, falls back by switching the owner to no group, passing null and false to
 * changeGroup.
 */
package net.daum.android.joy.gui.posting;

import net.daum.android.joy.callback.Callback;

class ErrorFallbackCallback implements Callback<RuntimeException> {
    final PostingListActivity owner;
    ErrorFallbackCallback(PostingListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void accept(RuntimeException error) {
        owner.changeGroup(null, false);
    }
}
