/*
 * Rebuilds PushNotiMessage objects from a Parcel. The untyped Parcelable methods delegate to typed
 * helpers.
 */
package net.daum.mf.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Simple class that implements the {@link Parcelable.Creator} interface.
 */
final class PushNotiMessageCreator implements Parcelable.Creator {

	public PushNotiMessage readMessage(Parcel source) {
		PushNotiMessage target = new PushNotiMessage(source);
		return target;
	}

	public PushNotiMessage[] newMessageArray(int size) {
		return new PushNotiMessage[size];
	}

	public Object createFromParcel(Parcel source) {
		return readMessage(source);
	}

	/**
	 * Returns a PushNotiMessage array whose elements are all null.
	 */
	public Object[] newArray(int size) {
		return newMessageArray(size);
	}
}
