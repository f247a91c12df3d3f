package net.daum.android.joy.gui.posting.write;

import android.net.Uri;

import java.util.ArrayList;

import org.a.a.a.c;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;

/**
 * The keys written here are the ones WritePhotoFragment2.readArguments looks for. Renaming one on
 * either side silently drops that argument.
 */
public class WritePhotoFragmentBuilder extends c<WritePhotoFragmentBuilder> {
	public WritePhotoFragment build() {
		// Always builds the concrete WritePhotoFragment2, returned as its base type.
		WritePhotoFragment fragment = new WritePhotoFragment2();
		fragment.setArguments(a);
		return fragment;
	}

	public WritePhotoFragmentBuilder posting(Posting posting) {
		a.putSerializable("originalPosting", posting);
		return this;
	}

	public WritePhotoFragmentBuilder cardType(CardType cardType) {
		a.putSerializable("writeType", cardType);
		return this;
	}

	public WritePhotoFragmentBuilder pathList(ArrayList<String> groupList) {
		a.putStringArrayList("groupListFromActionSend", groupList);
		return this;
	}

	public WritePhotoFragmentBuilder uriList(ArrayList<Uri> uriList) {
		a.putParcelableArrayList("uriListFromActionSend", uriList);
		return this;
	}
}
