// Stands in for android.support.v4.app.u, the obfuscated FragmentPagerAdapter: a(int) is getItem, a(ViewGroup, int) instantiateItem, b() getCount.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class u extends FragmentPagerAdapter {

    public u(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /** getItem */
    public abstract Fragment a(int position);

    /** getCount */
    public abstract int b();

    /** instantiateItem */
    public Object a(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return a(container, position);
    }
}
