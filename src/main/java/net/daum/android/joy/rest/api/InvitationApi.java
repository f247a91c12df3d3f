/*
 * Declares the invitation flow. It covers reading an invitation by token, joining its group or
 * denying it, and sending invitations for a group through sendFacebookInvitation or
 * sendSmsInvitation, both of which return Void.
 */
package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.FacebookInvitation;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Invitation;
import net.daum.android.joy.model.SmsInvitation;
import net.daum.android.joy.rest.ProxyableApi;

import org.androidannotations.api.rest.RestClientRootUrl;
import org.androidannotations.api.rest.RestClientSupport;

@ProxyableApi
public interface InvitationApi extends RestClientRootUrl, RestClientSupport {

    Invitation getInvitation(String invitationToken);

    Group joinGroup(String invitationToken);

    Void sendFacebookInvitation(String groupId, FacebookInvitation facebookInvitation);
    
    Void sendSmsInvitation(String groupId, SmsInvitation smsInvitation);

    void denyInvitation(String token);
}
