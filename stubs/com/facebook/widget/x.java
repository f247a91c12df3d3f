// Stands in for com.facebook.widget.x, the obfuscated Facebook SDK 3 PickerFragment: a title, a done button and a multiple-choice list of items.
package com.facebook.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class x<T> extends Fragment {

    private final List<T> items = new ArrayList<T>();
    private final List<T> selection = new ArrayList<T>();
    private String titleText;
    private String doneButtonText;
    private an selectionChangedListener;
    private al doneButtonClickedListener;
    private TextView titleView;
    private Button doneButton;
    private ListView listView;
    private ArrayAdapter<T> adapter;

    /** The items to show, loaded by c(boolean). */
    protected abstract List<T> loadItems();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        titleView.setText(titleText);
        doneButton = new Button(inflater.getContext());
        doneButton.setText(doneButtonText);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doneButtonClickedListener != null) {
                    doneButtonClickedListener.a(x.this);
                }
            }
        });
        listView = new ListView(inflater.getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<T>(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                T item = items.get(position);
                if (listView.isItemChecked(position)) {
                    selection.add(item);
                } else {
                    selection.remove(item);
                }
                if (selectionChangedListener != null) {
                    selectionChangedListener.a(x.this);
                }
            }
        });
        root.addView(titleView);
        root.addView(doneButton);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    /** getSelection */
    public List<T> a() {
        return new ArrayList<T>(selection);
    }

    /** setTitleText */
    public void b(String text) {
        titleText = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /** setDoneButtonText */
    public void c(String text) {
        doneButtonText = text;
        if (doneButton != null) {
            doneButton.setText(text);
        }
    }

    /** loadData: fills the list; with forceReload false a loaded list is kept. */
    public void c(boolean forceReload) {
        // The SDK fetches the list with a background Graph request; this stub reads loadItems
        // synchronously on the calling thread, with no network, and clears the selection on each
        // reload.
        if (!forceReload && !items.isEmpty()) {
            return;
        }
        items.clear();
        selection.clear();
        items.addAll(loadItems());
        if (listView != null) {
            listView.clearChoices();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** setOnSelectionChangedListener */
    public void a(an listener) {
        selectionChangedListener = listener;
    }

    /** setOnDoneButtonClickedListener */
    public void a(al listener) {
        doneButtonClickedListener = listener;
    }
}
