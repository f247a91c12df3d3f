// Stands in for org.a.a.d.a_2, the obfuscated AndroidAnnotations view.HasViews.
package org.a.a.d;

import org.androidannotations.api.view.HasViews;

public interface a_2 extends HasViews {
}
