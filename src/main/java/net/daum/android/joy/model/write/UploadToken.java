/*
 * Holds an upload URL and the cookie value paired with it, through plain getters and setters.
 */
package net.daum.android.joy.model.write;

import net.daum.android.joy.model.Identifiable;

public class UploadToken extends Identifiable {

    private static final long serialVersionUID = -4153582945235712627L;

    /**
     * These fields are package-private, so code in the same package can reach them without the
     * accessors.
     */
    String daumCookie;
    String uploadUrl;

    public String getDaumCookie() {
        return daumCookie;
    }

    public void setDaumCookie(String daumCookie) {
        this.daumCookie = daumCookie;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
