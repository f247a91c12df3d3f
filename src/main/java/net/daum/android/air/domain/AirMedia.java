/*
 * Holds one media item's file path, name, description, source id, type, rotation, crop rectangle
 * and original-file flag, and passes them between Android components as a Parcelable. An item is
 * built from a path, copied from another item, or rebuilt from a Parcel through CREATOR.
 * writeToParcel and the Parcel constructor must keep the same field order. The crop Rect is
 * created once per object and only updated in place, so it is never null.
 */
package net.daum.android.air.domain;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class AirMedia implements Parcelable {
	private String	mFilepath;		// 이미지 저장 경로
	private String	mFilename;		// 이미지 파일명
	private String	mContent;		// 이미지 설명
	private String  mOriginalId;	// 원본 이미지에 대한 Id
	private int     mMediaType;     // 미디어 타입 
	private int		mRotate;		// 이미지 회전 값
	private Rect	mCropRange;		// 이미지 자르기
	private boolean	mOriginFileUse; // 미디어 원본 파일 사용 여부
	
	/**
	 * Rotation value the path constructor stores before any rotation is assigned.
	 */
	public static final int IMAGE_ROTATE_NULL               = -1;
	
	public AirMedia(AirMedia inst) {
		this.mFilepath      = inst.mFilepath;
		this.mFilename      = inst.mFilename;
		this.mContent       = inst.mContent;
		this.mOriginalId    = inst.mOriginalId;
		this.mMediaType     = inst.mMediaType;
		this.mRotate        = inst.mRotate;
		// Copies the crop Rect instead of sharing it, since setCropRange edits the Rect in place
		// and would otherwise change both items.
		this.mCropRange     = new Rect(inst.mCropRange);
		this.mOriginFileUse = inst.mOriginFileUse;
	}	
	
	public AirMedia(Parcel inst) {
		this.mFilepath      = inst.readString();
		this.mFilename      = inst.readString();
		this.mContent       = inst.readString();
		this.mOriginalId    = inst.readString();
		this.mMediaType     = inst.readInt();
		this.mRotate        = inst.readInt();
		// Java evaluates these arguments left to right, matching the left, top, right, bottom
		// order written in writeToParcel.
		this.mCropRange     = new Rect(inst.readInt(), inst.readInt(), inst.readInt(), inst.readInt());
		this.mOriginFileUse = (inst.readInt() != 0) ? true:false;		
	}	
	
	/**
	 * The name stays null here and is derived later by getFilename.
	 */
	public AirMedia(String filepath) {
		setFilepath(filepath);		
		setContent("");		
		setRotate(IMAGE_ROTATE_NULL);
		this.mCropRange = new Rect(0, 0, 0, 0);
		setOriginFileUse(false);
		
	}
	
	public String getUriStr() {
	    return("file://" + mFilepath);
	}
	
	public String getFilepath() { return mFilepath; }
	public void setFilepath(String filepath) { this.mFilepath = filepath; }

	public String getFilename() {
		// Derives and caches the text after the last slash: /sdcard/DCIM/a.jpg gives a.jpg, and a
		// path with no slash gives itself, since lastIndexOf returns -1. A cached name is kept if
		// the path changes later.
		if(null == mFilename && null != mFilepath) {
			int filenameLength = mFilepath.length();
			int slashPosition   = mFilepath.lastIndexOf("/");
			mFilename = mFilepath.substring(slashPosition + 1, filenameLength); 
		}		
		
		return mFilename;
	}	
	
	/**
	 * Stores only the part after the last slash, so a full path keeps just its name. Null clears
	 * it, so getFilename derives it again.
	 */
	public void setFilename(String filename) {
	    if(null != filename) {
    		int filenameLength  = filename.length();    		
    		int slashPosition   = filename.lastIndexOf("/");
    		
    		mFilename = filename.substring(slashPosition + 1, filenameLength);
	    }
	    else {
	        mFilename = null;
	    }
	}
	
	public String getContent() { return mContent; }
	public void setContent(String content) { this.mContent = content; }
	
	public String getOriginalId() { return mOriginalId; }
	public void setOriginalId(String originalId) { this.mOriginalId = originalId; }
	
	public int getMediaType() { return mMediaType; }
    public void setMediaType(int mediaType) { this.mMediaType = mediaType; }

	public int getRotate() { return mRotate; }
	public void setRotate(int rotate) { this.mRotate = rotate; }
	
	/**
	 * Returns the internal Rect itself, so a caller's edits change this item's crop.
	 */
	public Rect getCropRange() { return mCropRange; }
	public void setCropRange(Rect value) { this.mCropRange.set(value); }
	public void setCropRange(int left, int top, int right, int bottom) { this.mCropRange.set(left, top, right, bottom); }
	
	public void setOriginFileUse(boolean value) { mOriginFileUse = value; }
	public boolean getOriginFileUse() { return mOriginFileUse; }
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.mFilepath);
		dest.writeString(this.mFilename);
		dest.writeString(this.mContent);
		dest.writeString(this.mOriginalId);
		dest.writeInt(this.mMediaType);
		dest.writeInt(this.mRotate);
		dest.writeInt(this.mCropRange.left);
		dest.writeInt(this.mCropRange.top);
		dest.writeInt(this.mCropRange.right);
		dest.writeInt(this.mCropRange.bottom);
		// Stored as 1 or 0; the Parcel constructor reads any nonzero value as true.
		dest.writeInt((this.mOriginFileUse == true)?1:0);		
	}
	
	public static final Parcelable.Creator<AirMedia> CREATOR = new Parcelable.Creator<AirMedia>() {

		@Override
		public AirMedia createFromParcel(Parcel source) {
			return new AirMedia(source);
		}

		@Override
		public AirMedia[] newArray(int size) {
			return new AirMedia[size];
		}
	};
}
