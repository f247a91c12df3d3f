/*
 * Describes an uploaded image and builds its display URL from the storage key.
 */
package net.daum.android.joy.model.write;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.Identifiable;

public class JoyImage extends Identifiable {

    private static final long serialVersionUID = 2893068129005851125L;

    public String vendor;
    public String mimeType;
    public String name;
    public Long size;
    public String key;

    public String getImageUrl() {
        // The base comes from the joy.image.url system property, or a built-in default when the
        // property is unset, followed by a fixed path and the key. Every call, toString included,
        // also sends a tracking event carrying the built URL.
        String url = System.getProperty("joy.image.url", "http://images.example") + "/joy/image/U01/joy/" + key;
        JoyBaseApplication.trackEvent("JOY_UF_IMAGE_URL_PREFIX", "Use", url, null);
        return url;
    }

    @Override
    public String toString() {
        return getImageUrl();
    }
}
