/*
 * Maps a result element to ImageUploadResult and binds its response_code child to responseCode.
 */
package net.daum.mf.uploader.impl.xml;

import net.daum.mf.common.data.xml.XmlMappingNode;

public class ImageUploadResultXmlDataHandler extends XmlDataHandler {

	@Override
	public XmlMappingNode buildXmlMappingNode() {
		XmlMappingNode rootNode = new XmlMappingNode("root", "result", ImageUploadResult.class);
		rootNode.setElementProperty("responseCode", "response_code");
		return rootNode;
	}

}
