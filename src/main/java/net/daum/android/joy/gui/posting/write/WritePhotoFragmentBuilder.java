package net.daum.android.joy.gui.posting.write;

import android.net.Uri;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;

/**
 * The keys written here are the ones WritePhotoFragment_.readArguments looks for. Renaming one on
 * either side silently drops that argument.
 */
public class WritePhotoFragmentBuilder extends FragmentBuilder<WritePhotoFragmentBuilder, WritePhotoFragment> {
	public WritePhotoFragment build() {
		// Always builds the concrete WritePhotoFragment_, returned as its base type.
		WritePhotoFragment fragment = new WritePhotoFragment_();
		fragment.setArguments(args);
		return fragment;
	}

	public WritePhotoFragmentBuilder posting(Posting posting) {
		args.putSerializable("originalPosting", posting);
		return this;
	}

	public WritePhotoFragmentBuilder cardType(CardType cardType) {
		args.putSerializable("writeType", cardType);
		return this;
	}

	public WritePhotoFragmentBuilder pathList(ArrayList<String> groupList) {
		args.putStringArrayList("groupListFromActionSend", groupList);
		return this;
	}

	public WritePhotoFragmentBuilder uriList(ArrayList<Uri> uriList) {
		args.putParcelableArrayList("uriListFromActionSend", uriList);
		return this;
	}
}
