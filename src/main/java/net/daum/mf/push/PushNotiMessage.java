package net.daum.mf.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A received push message: the service it came through ("gcm", "aom" or "c2dm") and its raw text.
 */
public class PushNotiMessage implements Parcelable {

	public static final Parcelable.Creator CREATOR = new PushNotiMessageCreator();

	private final String serviceType;
	private final String message;

	PushNotiMessage(Parcel source) {
		serviceType = source.readString();
		message = source.readString();
	}

	public String getServiceType() {
		return serviceType;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(serviceType);
		dest.writeString(message);
	}
}
