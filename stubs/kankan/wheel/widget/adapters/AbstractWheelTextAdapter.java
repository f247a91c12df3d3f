// Stands in for Android-wheel (kankan) adapters.AbstractWheelTextAdapter (not served): a(int) is getItemText, b() getItemsCount, a() notifyDataChangedEvent.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheelTextAdapter {

    protected final Context context;
    private final int itemResourceId;
    private final int itemTextResourceId;
    private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    /** getItemText */
    protected abstract CharSequence a(int index);

    /** getItemsCount */
    public abstract int b();

    /** notifyDataChangedEvent */
    protected void a() {
        for (DataSetObserver observer : new ArrayList<DataSetObserver>(observers)) {
            observer.onChanged();
        }
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /** The view of one item: the item layout with the item's text in its text view. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        // No index check and no built-in text view: the real adapter returns null outside
        // 0..count-1 and makes its own TextView for its text-view resource constant, while this
        // one always inflates the layout.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        TextView textView = (TextView) (itemTextResourceId != 0 ? view.findViewById(itemTextResourceId) : view);
        textView.setText(a(index));
        return view;
    }
}
