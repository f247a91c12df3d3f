/*
 * Row view that shows one invitation type's app name and icon.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.model.InvitationType;

public class InvitationTypeView extends FrameLayout implements Binder<InvitationType> {
    ImageView appIconView;
    TextView appNameView;

    public InvitationTypeView(Context context) {
        super(context);
    }

    @Override
    public void bind(InvitationType invitationType) {
        // Both views must be assigned by a subclass before bind is called, because this class
        // never looks them up.
        this.appNameView.setText(invitationType.getAppName());
        this.appIconView.setImageResource(invitationType.getIconImage());
    }
}
