// Stands in for com.google.android.gms.plus.a.b.a_2, the obfuscated Google+ model.people.Person: n() display name, i() birthday (yyyy-MM-dd), s() hasImage, q() image.
package com.google.android.gms.plus.a.b;

public class a_2 {

    private final String displayName;
    private final String birthday;
    private final Image image;

    public a_2(String displayName, String birthday, String imageUrl) {
        this.displayName = displayName;
        this.birthday = birthday;
        this.image = imageUrl == null ? null : new Image(imageUrl);
    }

    /** getDisplayName */
    public String n() {
        return displayName;
    }

    /** getBirthday */
    public String i() {
        return birthday;
    }

    /** hasImage */
    public boolean s() {
        return image != null;
    }

    /** getImage */
    public Image q() {
        return image;
    }

    /** Person.Image: h() is hasUrl, g() getUrl. */
    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public boolean h() {
            return url != null;
        }

        public String g() {
            return url;
        }
    }
}
