/*
 * Subclass that wires ProfileViewFragment to its layout and dependencies. onCreate() makes its own
 * notifier current while init_() registers this listener, reads the "user" argument and assigns
 * the tracker, formatter and user repository, then restores the previous notifier. onCreateView()
 * keeps the inflated root for findViewById(), and onViewCreated() notifies the listener.
 * onViewChanged() then looks up each view by id, attaches click handlers and finally calls
 * bindViewMode(), so binding waits until the layout exists.
 */
package net.daum.android.joy.gui.leftmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.model.User;
import net.daum.android.joy.utils.AppPhoneNumberFormatter;

public final class ProfileViewFragment_
    extends ProfileViewFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Root returned by onCreateView(); findViewById() returns null for any id while it is unset.
     */
    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the user and services are in place before any
        // base-class lifecycle code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        loadArguments();
        // These lookups use getActivity(), which is available because a fragment's onCreate runs
        // after it is attached.
        tracker = JoyApplication_.initPushLibrary();
        photoHelper = AppPhoneNumberFormatter.createFormatter(getActivity());
        userService = AppUserRepository.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated binds the fields and reruns bindViewMode() each time
        // a new view is created.
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static ProfileViewFragmentIntentBuilder intentBuilder() {
        return new ProfileViewFragmentIntentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Fields are assigned first, because the click handlers and bindViewMode() below read
        // them.
        editImageButton = ((ImageButton) hasViews.findViewById(R.id.editImageButton));
        statusMessageTextView = ((TextView) hasViews.findViewById(R.id.statusMessageTextView));
        profileImageView = ((ImageView) hasViews.findViewById(R.id.profileImageView));
        nameTextView = ((TextView) hasViews.findViewById(R.id.nameTextView));
        loadingProgressLayout = ((ViewGroup) hasViews.findViewById(R.id.loadingProgressLayout));
        phoneNumberLayout = ((ViewGroup) hasViews.findViewById(R.id.phoneNumberLayout));
        phoneNumberTextView = ((TextView) hasViews.findViewById(R.id.phoneNumberTextView));
        birthdayTextView = ((TextView) hasViews.findViewById(R.id.birthdayTextView));
        profilePhotoLayout = ((ViewGroup) hasViews.findViewById(R.id.profilePhotoLayout));
        // Each handler is attached only when its view exists, so a layout lacking one of these ids
        // is tolerated.
        View view_phoneNumberSaveButton = hasViews.findViewById(R.id.phoneNumberSaveButton);
        if (view_phoneNumberSaveButton!= null) {
            view_phoneNumberSaveButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    saveContact();
                }

            }
            );
        }
        if (editImageButton!= null) {
            editImageButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openEditProfile();
                }

            }
            );
        }
        if (phoneNumberTextView!= null) {
            phoneNumberTextView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    callPhoneNumber();
                }

            }
            );
        }
        View view_backImageButton = hasViews.findViewById(R.id.backImageButton);
        if (view_backImageButton!= null) {
            view_backImageButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    closeProfile();
                }

            }
            );
        }
        // Tapping the background layer closes the dialog, the same as the back button.
        View view_dialogBgLayout = hasViews.findViewById(R.id.dialogBgLayout);
        if (view_dialogBgLayout!= null) {
            view_dialogBgLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    closeProfile();
                }

            }
            );
        }
        if (profileImageView!= null) {
            profileImageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openPhotoViewer();
                }

            }
            );
        }
        // Called last, after every field and handler is set, because it reads the views and the
        // user.
        bindViewMode();
    }

    private void loadArguments() {
        // A missing bundle or "user" key leaves user null, yet isMyProfile() reads user.id, so
        // callers must supply this argument.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("user")) {
                user = ((User) args_.getSerializable("user"));
            }
        }
    }

}
