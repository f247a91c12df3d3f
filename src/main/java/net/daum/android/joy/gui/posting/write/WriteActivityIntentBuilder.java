/*
 * Builds the Intent that opens WriteActivity_. Each setter stores one value under a fixed extra
 * key and returns the builder for chaining. cardType and type share the "writeType" key, so the
 * last of those calls wins.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.support.v4.app.Fragment;

public class WriteActivityIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<WriteActivityIntentBuilder> {
    private Fragment fragment = null;

    public WriteActivityIntentBuilder(Context context) {
        super(context, WriteActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // When a fragment is set, the activity is started from that fragment so its
        // onActivityResult gets the result. Otherwise the base builder starts it for result from
        // its context.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
    
    // Intent Builder Method    
    public WriteActivityIntentBuilder cardType(net.daum.android.joy.model.CardType card) {
    	return super.extra("writeType", card);
    }

    public WriteActivityIntentBuilder type(net.daum.android.joy.model.CardType card) {
        return cardType(card);
    }
    
	/**
	 * The boolean is stored under "mIsCloseDownButton".
	 */
	public WriteActivityIntentBuilder fromWriteMenu(boolean isCloseDown) {
		return super.extra("mIsCloseDownButton", isCloseDown);
	}

	/**
	 * The URI list, the group list and the text setters all store their values under keys ending
	 * in "FromActionSend".
	 */
	public WriteActivityIntentBuilder setUriList(java.util.ArrayList<android.net.Uri> uriList) {
		return super.extra("uriListFromActionSend", uriList);
	}

	public WriteActivityIntentBuilder groupId(String groupId) {
		return super.extra("groupId", groupId);
	}

	/**
	 * The posting to edit travels under "originalPosting".
	 */
	public WriteActivityIntentBuilder posting(net.daum.android.joy.model.Posting originalPosting) {
		return super.extra("originalPosting", originalPosting);
	}

	public WriteActivityIntentBuilder setGroupList(java.util.ArrayList<java.lang.String> groupList) {
		return super.extra("groupListFromActionSend", groupList);
	}

	public WriteActivityIntentBuilder setText(String text) {
		return super.extra("textFromActionSend", text);
	}
}
