// Stands in for com.handmark.pulltorefresh.library.l, the obfuscated PullToRefreshBase.OnRefreshListener: a(refreshView) is onRefresh.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface l<V extends View> extends PullToRefreshBase.OnRefreshListener<V> {

    void a(PullToRefreshBase<V> refreshView);

    @Override
    default void onRefresh(PullToRefreshBase<V> refreshView) {
        a(refreshView);
    }
}
