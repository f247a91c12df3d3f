/*
 * Action for a VIEW intent that reads the uri's host and query parameters and reports one listener
 * outcome, such as accepting an invite code, opening a group or card, or starting a post.
 */
package net.daum.android.joy.facade;

import android.net.Uri;

class ViewUriAction implements Validatable {

    final IntentHandler handler;

    private Uri uri;

    public ViewUriAction(IntentHandler handler, Uri uri) {
        this.handler = handler;
        this.uri = uri;
    }

    @Override
    public boolean isValid() {
        // Checks only that a uri exists; the host and parameters are examined later, in
        // invalidate.
        return uri != null;
    }

    @Override
    public void invalidate() {
        // Dispatches on the uri host; any other host, including a null one, reports onSkipGroupSelect.
        if (handler.listener != null) {
            String host = uri.getHost();
            if ("invite".equals(host)) {
                // A missing key parameter still calls onAcceptInvite, with null.
                String accessCode = uri.getQueryParameter("key");
                handler.listener.onAcceptInvite(accessCode);
            } else if ("kakaolink".equals(host)
                    && org.apache.commons.lang.StringUtils.isNotBlank(uri.getQueryParameter("invite"))) {
                // Reached only for host kakaolink with a non-blank invite value; a kakaolink uri
                // whose invite is blank matches no later host and reports onSkipGroupSelect.
                String accessCode = uri.getQueryParameter("invite");
                handler.listener.onAcceptInvite(accessCode);
            } else if ("home".equals(host)) {
                handler.listener.onNoInvitation();
            } else if ("posting".equals(host)) {
                String params = uri.getQueryParameter("contents");
                // contents becomes the share text with no file uri, the same callback
                // SendTextAction uses.
                handler.listener.onActionSendUri(null, params);
            } else if ("group".equals(host)) {
                String groupId = uri.getQueryParameter("id");
                // A blank or missing id falls back to onNoInvitation, the same as host home.
                if (org.apache.commons.lang.StringUtils.isBlank(groupId)) {
                    handler.listener.onNoInvitation();
                } else {
                    handler.listener.onInviteGroup(groupId);
                }
            } else if ("card".equals(host)) {
                String groupId = uri.getQueryParameter("groupId");
                String cardId = uri.getQueryParameter("id");
                // Both ids are passed as read, and either may be null.
                handler.listener.onOpenPosting(groupId, cardId);
            } else {
                handler.listener.onSkipGroupSelect();
            }
        }
    }
}
