// Stands in for com.handmark.pulltorefresh.library.j, the obfuscated PullToRefreshBase.OnLastItemVisibleListener: a() is onLastItemVisible.
package com.handmark.pulltorefresh.library;

public interface j extends PullToRefreshBase.OnLastItemVisibleListener {

    void a();

    @Override
    default void onLastItemVisible() {
        a();
    }
}
