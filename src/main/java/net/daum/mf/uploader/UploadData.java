/*
 * Describes one upload: service name, item, target URL, extra HTTP headers and request parameters.
 * Equality and hashing use only the service name and the upload item. Two objects with different
 * URLs, headers or parameters therefore compare equal and collide in hash-based collections.
 */
package net.daum.mf.uploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * <pre>
 * 업로드 데이터 클래스
 * </pre>
 */
public class UploadData {
	private String serviceName;
    private UploadItem uploadItem;
    private String uploadUrl;
    /**
     * setHeader appends, so the same header name can appear several times in the list.
     */
    private List<Header> headers = new ArrayList<Header>();
    /**
     * Parameter keys are unique, so a repeated setRequestParameter with the same key overwrites
     * the earlier value.
     */
    private HashMap<String, String> requestParamList = new HashMap<String, String>();

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }
    
    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
    
    public void setHeader(String name, String value){
        this.headers.add(new BasicHeader(name, value));
    }

    public void setRequestParameter(String key, String value) {
        requestParamList.put(key, value);
    }

    /**
     * Returns the field itself, so the caller's changes alter this object's parameters.
     */
    public HashMap<String, String> getRequestParamList() {
        return requestParamList;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public UploadItem getUploadItem() {
        return uploadItem;
    }

    public void setUploadItem(UploadItem uploadItem) {
        this.uploadItem = uploadItem;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // Standard 31-multiplier hash over the two fields that equals compares, e.g. both null
        // gives 31*(31*1+0)+0 = 961, which keeps hashCode consistent with equals.
        result = prime * result + ((this.serviceName == null) ? 0 : this.serviceName.hashCode());
        result = prime * result + ((this.uploadItem == null) ? 0 : this.uploadItem.hashCode());

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so an instance of a subclass never equals an UploadData.
        if (getClass() != obj.getClass())
            return false;

        UploadData data = (UploadData) obj;

        if (this.serviceName == null) {
            if (data.serviceName != null) {
                return false;
            }
        } else if (!this.serviceName.equals(data.serviceName)) {
            return false;
        }

        if (this.uploadItem == null) {
            if (data.uploadItem != null) {
                return false;
            }
        } else if (!this.uploadItem.equals(data.uploadItem)) {
            return false;
        }

        return true;
    }
}
