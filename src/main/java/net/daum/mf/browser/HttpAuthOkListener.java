/*
 * OK button of the HTTP login dialog. It reads the typed username and password and stores them in
 * the WebView for this host and realm. It then answers the pending request with them and clears
 * the client's loginDialog reference.
 */
package net.daum.mf.browser;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

class HttpAuthOkListener implements DialogInterface.OnClickListener {
    final BaseWebViewClient client;
    final EditText usernameField;
    final EditText passwordField;
    final String host;
    final String realm;
    final HttpAuthHandler handler;

    HttpAuthOkListener(BaseWebViewClient client, EditText usernameField, EditText passwordField,
            String host, String realm, HttpAuthHandler handler) {
        this.client = client;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.host = host;
        this.realm = realm;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();
        // Credentials stored here can be read back later for the same host and realm through
        // getHttpAuthUsernamePassword.
        client.browserView.getWebView().setHttpAuthUsernamePassword(host, realm, username, password);
        handler.proceed(username, password);
        client.loginDialog = null;
    }
}
