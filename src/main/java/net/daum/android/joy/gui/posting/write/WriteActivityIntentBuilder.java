package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.support.v4.app.Fragment;

public class WriteActivityIntentBuilder extends org.a.a.a.a_2<WriteActivityIntentBuilder> {
    private Fragment fragment = null;

    public WriteActivityIntentBuilder(Context context) {
        super(context, WriteActivity_.class);
    }

    @Override
    public void a(int requestCode) {
        // With a fragment set, the result returns to that fragment's onActivityResult instead of
        // the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }
    
    // Intent Builder Method    
    public WriteActivityIntentBuilder cardType(net.daum.android.joy.model.CardType card) {
    	// Extra keys must match the names the receiving activity reads. A renamed key leaves that
    	// extra unset there.
    	return super.a("writeType", card);
    }

    public WriteActivityIntentBuilder type(net.daum.android.joy.model.CardType card) {
        return cardType(card);
    }
    
	public WriteActivityIntentBuilder fromWriteMenu(boolean isCloseDown) {
		return super.a("mIsCloseDownButton", isCloseDown);
	}

	public WriteActivityIntentBuilder setUriList(java.util.ArrayList<android.net.Uri> uriList) {
		return super.a("uriListFromActionSend", uriList);
	}

	public WriteActivityIntentBuilder groupId(String groupId) {
		return super.a("groupId", groupId);
	}

	public WriteActivityIntentBuilder posting(net.daum.android.joy.model.Posting originalPosting) {
		return super.a("originalPosting", originalPosting);
	}

	public WriteActivityIntentBuilder setGroupList(java.util.ArrayList<java.lang.String> groupList) {
		return super.a("groupListFromActionSend", groupList);
	}

	public WriteActivityIntentBuilder setText(String text) {
		return super.a("textFromActionSend", text);
	}
}
