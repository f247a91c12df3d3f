/*
 * Holds the name/value properties listed under a urls element, which
 * UploadResponseItem.getPropertyFromUrl searches; the list stays null until set.
 */
package net.daum.mf.uploader.impl.xml;

import java.util.ArrayList;

public class UploadResponseUrls {

	private ArrayList<UploadResponseProperty> urls;

	public ArrayList<UploadResponseProperty> getUrls() {
		return urls;
	}

	public void setUrls(ArrayList<UploadResponseProperty> urls) {
		this.urls = urls;
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
	    sb.append("UploadResponseUrls [urls=");
		sb.append(urls);
		sb.append("]\n");
		
		return sb.toString();
	}

}
