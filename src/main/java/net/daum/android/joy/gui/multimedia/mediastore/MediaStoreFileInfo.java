package net.daum.android.joy.gui.multimedia.mediastore;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One file of the media store: its row id (the content id), its file path, its media type (0 image, 1 video)
 * and whether the picker has it selected.
 */
public class MediaStoreFileInfo implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator CREATOR = new FileInfoCreator();

	private String id;
	private String path;
	private int mediaType;
	private boolean selected;

	public MediaStoreFileInfo(String id, String path, int mediaType) {
		this.id = id;
		this.path = path;
		this.mediaType = mediaType;
	}

	public MediaStoreFileInfo(Parcel parcel) {
		id = parcel.readString();
		path = parcel.readString();
		mediaType = parcel.readInt();
		selected = parcel.readInt() != 0;
	}

	public String getId() {
		return id;
	}

	/** the media store row id, as the content of an AirMedia */
	public String getContent() {
		return id;
	}

	public String getMediaId() {
		return id;
	}

	public String getPath() {
		return path;
	}

	public String getFilePath() {
		return path;
	}

	public String getFilepath() {
		return path;
	}

	public int getMediaType() {
		return mediaType;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(path);
		dest.writeInt(mediaType);
		dest.writeInt(selected ? 1 : 0);
	}
}
