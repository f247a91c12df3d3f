// Stands in for AndroidAnnotations 3.2 view.HasViews with findViewById made generic, as android.app.Activity and android.view.View declare it on API 26+, so that activities and views can implement it; same bytecode descriptor as the real interface.
package org.androidannotations.api.view;

import android.view.View;

public interface HasViews {

    <T extends View> T findViewById(int id);
}
