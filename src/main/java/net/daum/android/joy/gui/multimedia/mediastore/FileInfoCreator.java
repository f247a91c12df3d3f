/*
 * Rebuilds MediaStoreFileInfo objects from a Parcel by calling its Parcel constructor. It also
 * creates typed arrays of the requested size, with every element null.
 */
package net.daum.android.joy.gui.multimedia.mediastore;

import android.os.Parcel;
import android.os.Parcelable;

final class FileInfoCreator implements Parcelable.Creator {
	public MediaStoreFileInfo readFileInfo(Parcel parcel) {
		return new MediaStoreFileInfo(parcel);
	}

	public MediaStoreFileInfo[] newFileInfoArray(int i) {
		return new MediaStoreFileInfo[i];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readFileInfo(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return newFileInfoArray(size);
	}
}
