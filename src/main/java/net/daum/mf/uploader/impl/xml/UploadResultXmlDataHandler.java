/*
 * Builds the mapping tree for a full upload response. The result element becomes UploadResult with
 * response_code as responseCode, and its item child becomes UploadResponseItem. Under the item,
 * fileinfo and urls each collect their property elements as UploadResponseProperty objects, with
 * name taken from the attribute and value from the text.
 */
package net.daum.mf.uploader.impl.xml;

import net.daum.mf.common.data.xml.XmlMappingNode;

/**
 * 파일 업로드 결과에 대한 XML를 파싱한다.  이 객체는 이미지 파일뿐만 아니라 일반적인 파일에 대한 업로드 결과를 받아낸다.
 * 
 */
public class UploadResultXmlDataHandler extends XmlDataHandler {

	@Override
	public XmlMappingNode buildXmlMappingNode() {
		XmlMappingNode rootNode = new XmlMappingNode("root", "result", UploadResult.class);
		rootNode.setElementProperty("responseCode", "response_code");
		
		XmlMappingNode itemNode = new XmlMappingNode("item", "item", UploadResponseItem.class);

		XmlMappingNode fInfo = new XmlMappingNode("fileInfo", "fileinfo", UploadResponseFileInfo.class);

		// Its first argument, fileInfo, is the same name as the list property of
		// UploadResponseFileInfo, just as urls below matches UploadResponseUrls.
		XmlMappingNode fProperty = new XmlMappingNode("fileInfo", "property", UploadResponseProperty.class);
		fProperty.setAttributeProperty("name", "name");
		fProperty.setTextContentName("value");
		fInfo.addSubNode(fProperty);
		
		itemNode.addSubNode(fInfo);

		XmlMappingNode urls = new XmlMappingNode("urls", "urls", UploadResponseUrls.class);
		XmlMappingNode uProperty = new XmlMappingNode("urls", "property", UploadResponseProperty.class);
		uProperty.setAttributeProperty("name", "name");
		uProperty.setTextContentName("value");
		urls.addSubNode(uProperty);
		
		itemNode.addSubNode(urls);
		
		rootNode.addSubNode(itemNode);
		
		return rootNode;
	}

}
