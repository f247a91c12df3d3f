/*
 * Dialog fragment that shows a menu for the posting held in the posting field, using a titleless
 * full-screen style and a menu window animation. Each action dismisses the dialog first. Opening
 * the write screen and requesting a delete act only when the host activity is a
 * PostingDetailActivity, and opening the write screen also needs a posting.
 */
package net.daum.android.joy.gui.posting.detail;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import net.daum.android.joy.gui.common.AppDialogFragment;
import net.daum.android.joy.gui.posting.write.WriteActivity_;
import net.daum.android.joy.model.Posting;

public class WriterMenuDialogFragment extends AppDialogFragment {

    protected Posting posting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // no title bar, full-screen theme
        int style = DialogFragment.STYLE_NO_TITLE;
        int theme = net.daum.android.joy.R.style.FullScreenDialog;
        setStyle(style, theme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog exists by this point, so its window can take the animation style.
        getDialog().getWindow().setWindowAnimations(net.daum.android.joy.R.style.MenuDialogAnimation);
    }

    void closeMenu() {
        dismiss();
    }

    void openWriteScreen() {
        dismiss();
        if (getActivity() instanceof PostingDetailActivity
                && posting != null) {

            // Starts WriteActivity_ for result with request code 11282, passing the posting's
            // type, its group id and the posting itself.
            WriteActivity_.builder(getActivity())
                    .type(posting.type)
                    .groupId(posting.group.id)
                    .posting(posting).startForResult(11282);
        }
    }


    void notifyMenuAction() {
        dismiss();
        if (getActivity() instanceof PostingDetailActivity) {
            ((PostingDetailActivity) getActivity()).confirmDelete();
        }
    }
}
