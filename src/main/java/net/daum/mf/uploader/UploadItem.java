package net.daum.mf.uploader;

/**
 * <pre>
 * 업로드 데이터 클래스
 * </pre>
 */
public class UploadItem {
	/**
	 * 비디오 파일 업로드 지정 변수
	 */
	public final static int UPLOAD_TYPE_VIDEO_FILE = 1;
	/**
	 * 이미지 파일 업로드 지정 변수
	 */
	public final static int UPLOAD_TYPE_IMAGE_FILE = 2;
	
	private int type;
	/**
	 * Image and video share this path. The last setter called decides the type, e.g.
	 * setImagePath("a") then setVideoPath("b") makes getImagePath() return null.
	 */
	private String path;
	
	/**
	 * UploadItem의 비디오/이미지 구분을 돌려준다.
	 * 
	 * @return UPLOAD_TYPE_IMAGE_FILE 또는 UPLOAD_TYPE_VIDEO_FILE
	 */
	public int getType() {
		// 0 until a path setter is called, and then both path getters return null.
		return type;
	}
	
	/**
	 * Type이 UPLOAD_TYPE_IMAGE_FILE인 경우 유효<br>
	 * 이미지 파일 경로를 돌려준다.<br>
	 * @return Type이 이미지인 경우 이미지 파일경로를, 그 외에는 null을 돌려준다.
	 */
	public String getImagePath(){
		if (type == UPLOAD_TYPE_IMAGE_FILE) return path;
		return null;
	}
	
	public void setImagePath(String path){
		type = UPLOAD_TYPE_IMAGE_FILE;
		this.path = path;
	}
	
	/**
	 * Type이 UPLOAD_TYPE_VIDEO_FILE인 경우 유효<br>
	 * 비디오 경로를 돌려준다.
	 * @return Type이 비디오인 경우 비디오 경로를, 그 외에는 null을 돌려준다.<br>
	 */
	public String getVideoPath() {
		if (type == UPLOAD_TYPE_VIDEO_FILE) return path;
		return null;
	}
	
	public void setVideoPath(String path) {
		type = UPLOAD_TYPE_VIDEO_FILE;
		this.path = path;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;

		result = prime * result + ((this.path == null) ? 0 : this.path.hashCode());
		result = prime * result + this.type;

		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;

		UploadItem item = (UploadItem) obj;

		// Equality needs the same path and the same type, the same fields that hashCode() uses.
		if (this.path == null) {
			if (item.path != null) {
				return false;
			}
		} else if (!this.path.equals(item.path)) {
			return false;
		}

		if (this.type != item.type) {
			return false;
		}

		return true;
	}
}
