// Stands in for android.support.v4.widget.b, the obfuscated DrawerLayout.DrawerListener: a(View) is onDrawerOpened, b(View) onDrawerClosed, a(View, float) onDrawerSlide, a(int) onDrawerStateChanged.
package android.support.v4.widget;

import android.view.View;

public interface b extends DrawerLayout.DrawerListener {

    void a(View drawerView);

    void b(View drawerView);

    void a(View drawerView, float slideOffset);

    void a(int newState);

    @Override
    default void onDrawerOpened(View drawerView) {
        a(drawerView);
    }

    @Override
    default void onDrawerClosed(View drawerView) {
        b(drawerView);
    }

    @Override
    default void onDrawerSlide(View drawerView, float slideOffset) {
        a(drawerView, slideOffset);
    }

    @Override
    default void onDrawerStateChanged(int newState) {
        a(newState);
    }
}
