/*
 * Groups one uploaded item's file-info and URL property lists and looks values up by name in
 * either. Both lookups scan in list order and return the first matching value. They return null
 * when the name, the holder or its list is null, or when nothing matches.
 */
package net.daum.mf.uploader.impl.xml;

public class UploadResponseItem {

    private UploadResponseFileInfo fileInfo;
    private UploadResponseUrls urls;
	public UploadResponseFileInfo getFileInfo() {
		return fileInfo;
	}

	public void setFileInfo(UploadResponseFileInfo fileInfo) {
		this.fileInfo = fileInfo;
	}

	public UploadResponseUrls getUrls() {
		return urls;
	}

	public void setUrls(UploadResponseUrls urls) {
		this.urls = urls;
	}




	
	public String getPropertyFromUrl(String name){
		if(name == null || urls == null || urls.getUrls() == null){
			return null;
		}
		
		for(int i=0;i<urls.getUrls().size();i++){
			UploadResponseProperty pp =	urls.getUrls().get(i);
			
			// The comparison is called on the requested name, so a property whose name is null
			// never matches and causes no exception.
			if(name.equals(pp.getName()) ){
				return pp.getValue();
			}
		}
		
		return null;
	}
	
	public String getPropertyFromFileInfo(String name){
		if(name == null || fileInfo == null || fileInfo.getFileInfo() == null){
			return null;
		}
		
		for(int i=0;i<fileInfo.getFileInfo().size();i++){
			UploadResponseProperty pp =	fileInfo.getFileInfo().get(i);
			
			if(name.equals(pp.getName()) ){
				return pp.getValue();
			}
		}
		
		return null;
	}
	
	
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
	    sb.append("UploadResponseItem [fileInfo=");
		sb.append(fileInfo);
	    sb.append("\n, urls=");
		sb.append(urls);
		sb.append("]");
		
		return sb.toString();
	}
	
	
}
