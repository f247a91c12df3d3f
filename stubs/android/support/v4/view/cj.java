// Stands in for android.support.v4.view.cj, the obfuscated ViewPager.SimpleOnPageChangeListener: a(int) is onPageSelected, a(int, float, int) onPageScrolled.
package android.support.v4.view;

public class cj extends ViewPager.SimpleOnPageChangeListener {

    /** onPageSelected */
    public void a(int position) {
    }

    /** onPageScrolled */
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        a(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }
}
