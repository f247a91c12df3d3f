// Stands in for android.support.v4.app.aa, the obfuscated ListFragment: a(ListAdapter) is setListAdapter.
package android.support.v4.app;

import android.widget.ListAdapter;

public class aa extends ListFragment {

    /** setListAdapter */
    public void a(ListAdapter adapter) {
        setListAdapter(adapter);
    }
}
