/*
 * Holds the host name read from a hostname response element.
 */
package net.daum.mf.uploader.impl.xml;

public class UploadHost {
	private String host;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}
}
