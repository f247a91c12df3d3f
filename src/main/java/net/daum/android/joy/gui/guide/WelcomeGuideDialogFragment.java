/*
 * Full-screen dialog that hosts the five-page welcome pager and its page indicator images.
 * setupPager runs once the views and the user name are in place; it links the indicators, the page
 * adapter and the page-change listener. A click on the frame, or on the last page's button, closes
 * the dialog.
 */
package net.daum.android.joy.gui.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.ButtonDialogFragment;

public class WelcomeGuideDialogFragment extends ButtonDialogFragment {
    ImageView fifthPageView;
    ViewPager pager;
    ImageView firstPageView;
    ImageView secondPageView;
    ImageView thirdPageView;
    String userName;
    ImageView forthPageView;
    /**
     * Holds the images from first to fifth, so each list index equals a pager position.
     */
    List<ImageView> pageIndicators;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.welcome_guide_dialog_fragment, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    protected void setupPager() {
        // The order matters, because GuidePageChangeListener reads this list by page position.
        this.pageIndicators = Arrays.asList(firstPageView, secondPageView, thirdPageView, forthPageView, fifthPageView);
        this.pager.setAdapter(new GuidePagerAdapter(this));
        // The listener needs pageIndicators, which is why that list is built before the adapter
        // and the listener are set.
        this.pager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }

    void onNextClicked() {
        dismissDialog();
    }

    void dismissDialog() {
        dismiss();
    }

}
