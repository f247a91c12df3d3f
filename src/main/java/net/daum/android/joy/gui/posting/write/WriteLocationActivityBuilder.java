/*
 * Intent builder for the map location picker activity. It adds the default marker's position,
 * title and address plus a close-down flag as extras under fixed keys. Setters return the builder
 * so calls chain, and startForResult launches through a fragment when one is set.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class WriteLocationActivityBuilder extends ActivityIntentBuilder<WriteLocationActivityBuilder> {
	private Fragment fragment;

    public WriteLocationActivityBuilder(Context context) {
        super(context, WriteLocationAttachMapActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // Launching through the fragment sends the result to that fragment's onActivityResult
        // rather than to the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }


	public WriteLocationActivityBuilder setCloseDownButton(boolean closeDown) {
		return super.extra("mIsCloseDownButton", closeDown);
	}

	public WriteLocationActivityBuilder setDefaultMarkerAddress(String address) {
		return super.extra("defaultMarkerAddress", address);
	}

	public WriteLocationActivityBuilder setDefaultMarkerLatLng(LatLng latLng) {
		return super.extra("defaultMarkerLatLng", latLng);
	}

	public WriteLocationActivityBuilder setDefaultMarkerTitle(String title) {
		return super.extra("defaultMarkerTitle", title);
	}
}
