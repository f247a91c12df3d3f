/*
 * Full-screen dialog that lists the members of a vote under a title and hands that list back on
 * Done. The title and members are set from arguments before the view exists. populate then fills
 * the views once they are bound. done and cancel both close the dialog; only done tells the
 * listener.
 */
package net.daum.android.joy.gui.posting.write;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.BaseDialogFragment;
import net.daum.android.joy.model.write.MemberForVote;
import net.daum.android.joy.utils.AdapterUtil;
import net.daum.android.joy.utils.ResourceUtils;

public class VoteMemberListViewDialogFragment extends BaseDialogFragment {
	
	// set args
	protected String title;
	protected ArrayList<MemberForVote> members;	
	
    protected TextView titleView;
    protected ListView listView;
    protected View dividerView;
    
    private VoteMemberViewProvider adapter;
	private MemberListCallback listener;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    /**
     * Optional; when no listener is set, done just closes the dialog.
     */
    public void setListener(MemberListCallback listener) {
        this.listener = listener;
    }
    
    void populate() {
		// The title is set before the empty check, so it is written even when the dialog closes at
		// once because there are no members.
		titleView.setText(title);
        if (members == null || members.size() <= 0) {
        	dismiss();
        	return;
        }
        FragmentActivity context = getActivity();
        // With no attached activity, no adapter is set and the list stays empty.
        if (context != null) {
    		adapter = new VoteMemberViewProvider(context);
    		listView.setAdapter(adapter);
    		AdapterUtil.setItems(adapter, members);
    		int color = ResourceUtils.getThemeColor(context, R.attr.basic_text_color); 
    		dividerView.setBackgroundColor(color);
        }
    }
	
	void done() {
		if (listener != null) {
			// Passes back the same members list the dialog received, not a copy built from the
			// rows.
			listener.onMembersSelected(members);
		}
		dismiss();
	}
	
	void cancel() {
		dismiss();
	}

}
