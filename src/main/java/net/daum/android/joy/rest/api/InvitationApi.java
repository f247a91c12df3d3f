package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.FacebookInvitation;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Invitation;
import net.daum.android.joy.model.SmsInvitation;
import net.daum.android.joy.rest.ProxyableApi;

import org.a.a.b.a_2;
import org.a.a.b.b;

@ProxyableApi
public interface InvitationApi extends a_2, b {

    /**
     * Calls here are keyed by token, except the send methods, which take a group id.
     */
    Invitation getInvitation(String invitationToken);

    Group joinGroup(String invitationToken);

    /**
     * The Void return carries no data, since a Void value can only be null.
     */
    Void sendFacebookInvitation(String groupId, FacebookInvitation facebookInvitation);
    
    Void sendSmsInvitation(String groupId, SmsInvitation smsInvitation);

    void denyInvitation(String token);
}
