// Stands in for a.a.a.a.d, the obfuscated PhotoView PhotoViewAttacher: a(k) setOnViewTapListener, a(listener) setOnLongClickListener, a() cleanup, k() update, b(f) setMinimumScale, d(f) setMaximumScale.
package a.a.a.a;

import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class d extends PhotoViewAttacher {

    public d(ImageView imageView) {
        super(imageView);
    }

    /** setOnViewTapListener */
    public void a(k listener) {
        setOnViewTapListener(listener);
    }

    /** setOnLongClickListener */
    public void a(View.OnLongClickListener listener) {
        setOnLongClickListener(listener);
    }

    /** cleanup */
    public void a() {
        cleanup();
    }

    /** update */
    public void k() {
        update();
    }

    /** setMinimumScale */
    public void b(float minimumScale) {
        setMinimumScale(minimumScale);
    }

    /** setMaximumScale */
    public void d(float maximumScale) {
        setMaximumScale(maximumScale);
    }
}
