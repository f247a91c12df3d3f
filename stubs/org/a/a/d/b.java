// Stands in for org.a.a.d.b, the obfuscated AndroidAnnotations view.OnViewChangedListener; a(a_2) is onViewChanged.
package org.a.a.d;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public interface b extends OnViewChangedListener {

    void a(a_2 hasViews);

    @Override
    default void onViewChanged(final HasViews hasViews) {
        a(hasViews instanceof a_2 ? (a_2) hasViews : hasViews::findViewById);
    }
}
