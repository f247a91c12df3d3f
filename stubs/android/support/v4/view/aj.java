// Stands in for android.support.v4.view.aj, the obfuscated PagerAdapter: a(ViewGroup, int) is instantiateItem, a(ViewGroup, int, Object) destroyItem, a(View, Object) isViewFromObject, b() getCount.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class aj extends PagerAdapter {

    /** instantiateItem */
    public abstract Object a(ViewGroup container, int position);

    /** destroyItem */
    public abstract void a(ViewGroup container, int position, Object object);

    /** isViewFromObject */
    public abstract boolean a(View view, Object object);

    /** getCount */
    public abstract int b();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return a(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }

    @Override
    public int getCount() {
        return b();
    }
}
