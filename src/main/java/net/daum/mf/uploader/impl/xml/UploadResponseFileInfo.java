/*
 * Holds the name/value properties listed under a fileinfo element, and the list stays null until
 * set. toString prints that list and ends with a newline.
 */
package net.daum.mf.uploader.impl.xml;

import java.util.ArrayList;

public class UploadResponseFileInfo {

	private ArrayList<UploadResponseProperty> fileInfo;
	
	public ArrayList<UploadResponseProperty> getFileInfo() {
		return fileInfo;
	}

	public void setFileInfo(ArrayList<UploadResponseProperty> fileInfo) {
		this.fileInfo = fileInfo;
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
	    sb.append("UploadResponseFileInfo [fileInfo=");
		sb.append(fileInfo);
		sb.append("]\n");
		
		return sb.toString();
	}
}
