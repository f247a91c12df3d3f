/*
 * Holds a parsed file-upload response: the response code as a string, the item with its file info
 * and URLs, and an optional raw XML string. toString leaves the XML string out.
 */
package net.daum.mf.uploader.impl.xml;

/**
 * 파일을 업로드 했을 때의 결과를 담는다.
 * 
 * 이 XML을 위한 Object를 생성
 * 
 */
public class UploadResult {

	public static final String RESPONSE_CODE_OK = "200";

	/**
	 * 응답 코드를 나타낸다.
	 */
	private String responseCode;

	private UploadResponseItem item;
	
	/**
	 * UploadResultXmlDataHandler does not bind this field, so it stays null unless setXmlString is
	 * called.
	 */
	private String xmlString;

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public UploadResponseItem getItem() {
		return item;
	}

	public void setItem(UploadResponseItem item) {
		this.item = item;
	}
	
	
	public String getXmlString() {
		return xmlString;
	}

	public void setXmlString(String xmlString) {
		this.xmlString = xmlString;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
	    sb.append("UploadResult [responseCode=");
		sb.append(responseCode);
	    sb.append("\n, item=");
		sb.append(item);
		sb.append("]");
		
		return sb.toString();
	}

	

}
