package net.daum.mf.uploader.impl.xml;

/**
 * 이미지를 업로드 했을 때의 결과를 담는다.
 *
 * 이 XML을 위한 Object를 생성
 *
 */
public class ImageUploadResult {
	
	/**
	 * Success value for responseCode, compared as a string since it comes from XML text.
	 */
	public static final String RESPONSE_CODE_OK="200";
	
	/**
	 * 응답 코드를 나타낸다.
	 */
	String responseCode;
	
	
	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

}
