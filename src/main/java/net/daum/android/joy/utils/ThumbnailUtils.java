package net.daum.android.joy.utils;

/**
 * Builds image-server thumbnail URLs. An image URL such as
 * "http://images.example/joy/image/U01/joy/abc" becomes
 * "http://images.example/joy/thumb/216x216/U01/joy/abc" for Size._216x216. A height of 0 keeps the
 * aspect ratio at the given width.
 */
public class ThumbnailUtils {

    public enum Size {
        _50x50, _64x64, _72x72, _88x88, _140x140, _216x216, _216x434, _222x222, _248x248, _335x335,
        _434x216, _434x434, _672x0, _672x437, _672x548, _674x670, _720x0, _1920x0
    }

    private ThumbnailUtils() {
    }

    /**
     * URLs that are not image-server images (local files, other hosts, null) come back unchanged,
     * and then the original is loaded.
     */
    public static String getThumbnailUrl(String url, Size size) {
        if (url == null || !url.contains("/image/")) {
            return url;
        }
        // The constant name without its leading underscore, e.g. "216x216".
        return url.replace("/image/", "/thumb/" + size.name().substring(1) + "/");
    }
}
