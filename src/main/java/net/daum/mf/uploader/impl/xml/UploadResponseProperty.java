/*
 * One name/value pair; the upload-result mapping fills name from a property element's name
 * attribute and value from its text.
 */
package net.daum.mf.uploader.impl.xml;

public class UploadResponseProperty {

	String name;
	
	String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * Each entry ends with a newline, so a printed list shows one property per line.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
	    sb.append("UploadResponseProperty [name=");
		sb.append(name);
		sb.append(", value=");
		sb.append(value);
		sb.append("]\n");
		
		return sb.toString();
	}
	
}
