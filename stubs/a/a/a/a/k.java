// Stands in for a.a.a.a.k, the obfuscated PhotoView PhotoViewAttacher.OnViewTapListener: a(view, x, y) is onViewTap.
package a.a.a.a;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

public interface k extends PhotoViewAttacher.OnViewTapListener {

    void a(View view, float x, float y);

    @Override
    default void onViewTap(View view, float x, float y) {
        a(view, x, y);
    }
}
