// Stands in for com.facebook.ai, the obfuscated Facebook SDK 3 Request.GraphUserCallback: a(user, response) is onCompleted.
package com.facebook;

import com.facebook.model.GraphUser;

public interface ai {

    void a(GraphUser user, Response response);
}
