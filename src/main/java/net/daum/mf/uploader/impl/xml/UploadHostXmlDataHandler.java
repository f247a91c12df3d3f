/*
 * Maps a hostname element to UploadHost and puts the element's text content into host.
 */
package net.daum.mf.uploader.impl.xml;

import net.daum.mf.common.data.xml.XmlMappingNode;

public class UploadHostXmlDataHandler extends XmlDataHandler {

	@Override
	public XmlMappingNode buildXmlMappingNode() {
		XmlMappingNode rootNode = new XmlMappingNode("root", "hostname", UploadHost.class);
		rootNode.setTextContentName("host");
		return rootNode;
	}

}
