package net.daum.android.joy.utils;

import android.widget.ArrayAdapter;

import java.util.Collection;

/**
 * Bulk changes to an ArrayAdapter with a single change notification. A null collection adds
 * nothing.
 */
public class AdapterUtil {

    private AdapterUtil() {
    }

    /**
     * Appends the items after the ones already there.
     */
    public static <T> void addAll(ArrayAdapter<T> adapter, Collection<? extends T> items) {
        adapter.setNotifyOnChange(false);
        if (items != null) {
            for (T item : items) {
                adapter.add(item);
            }
        }
        // Also turns notify-on-change back on.
        adapter.notifyDataSetChanged();
    }

    public static <T> void addAllItems(ArrayAdapter<T> adapter, Collection<? extends T> items) {
        addAll(adapter, items);
    }

    /**
     * Replaces the adapter's items with the given ones.
     */
    public static <T> void setItems(ArrayAdapter<T> adapter, Collection<? extends T> items) {
        adapter.setNotifyOnChange(false);
        adapter.clear();
        addAll(adapter, items);
    }

    public static <T> void replaceItems(ArrayAdapter<T> adapter, Collection<? extends T> items) {
        setItems(adapter, items);
    }

    public static <T> void fillAdapter(ArrayAdapter<T> adapter, Collection<? extends T> items) {
        setItems(adapter, items);
    }
}
