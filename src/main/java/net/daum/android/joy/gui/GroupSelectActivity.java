/*
 * Lets the user pick one or more groups from a loaded list and returns the choice to the caller.
 * loadGroups asks the repository and passes the results to GroupListCallback, and showGroups
 * installs a fresh adapter. Taps toggle rows, and confirmSelection collects the checked ids and
 * finishes with a result intent that also carries the shared content.
 */
package net.daum.android.joy.gui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.JoyBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.utils.ToastUtils;

public class GroupSelectActivity extends JoyBaseActivity {
    ListView listView;
    View emptyView;

    GroupRepository groupApi;

    Uri sharedUri;
    String sharedText;
    ArrayList<Uri> sharedUris;

    private GroupListAdapter adapter;

    void reload() {
        loadGroups();
    }

    void confirmSelection() {
        // Does nothing until showGroups has run, since the adapter only exists once groups have
        // loaded.
        if (adapter != null) {
            ArrayList<String> groupIds = new ArrayList<String>();
            int size = adapter.getCount();
            for (int i = 0; i < size; i++) {
                if (adapter.isChecked(i)) {
                    Group group = adapter.getItem(i);
                    groupIds.add(group.id);
                }
            }
            if (groupIds.size() > 0) {
                // The first checked group in list order becomes the main group id, and all checked
                // ids travel with it.
                finishWithSelection(groupIds.get(0), groupIds);
            } else {
                ToastUtils.show(this, R.string.exception_group_not_selected, Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Needs showGroups to have run first, because adapter is null before that.
     */
    void toggleGroupSelection(int position) {
        boolean checked = adapter.isChecked(position);
        adapter.setChecked(position, !checked);
    }

    public void loadGroups() {
        groupApi
                .loadGroups(this)
                .withTypedResultCallback(new GroupListCallback(this))
                .start();
    }

    void showGroups(List<Group> groups) {
        // Each load replaces the adapter, so any earlier check marks are dropped.
        adapter = new GroupListAdapter(this, groups);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
    }

    void finishWithSelection(String selectedGroupId, ArrayList<String> selectedGroupIds) {
        Intent data = new Intent();
        data.putExtra("groupId", selectedGroupId);
        data.putExtra("groupListFromActionSend", selectedGroupIds);
        // The shared uri, text and uri list fields are passed back as they are, next to the
        // selection.
        data.putExtra("uriFromActionSend", sharedUri);
        data.putExtra("textFromActionSend", sharedText);
        data.putExtra("uriListFromActionSend", sharedUris);

        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
