/*
 * Turns an XML response into a result object by choosing a mapping tree from an integer code.
 * createXmlDataHandler picks the subclass for the code, and createXmlDataMapper installs that
 * subclass's tree in a new XmlDataMapper. parseWithUrl and parseString then run that mapper on a
 * URL or on a string. Any code other than the three constants gives a null handler, a null mapper
 * and a null parse result.
 */
package net.daum.mf.uploader.impl.xml;

import net.daum.mf.common.data.xml.XmlDataMapper;
import net.daum.mf.common.data.xml.XmlMappingNode;

public abstract class XmlDataHandler {
	/**
	 * Codes 0, 1 and 2 select UploadHostXmlDataHandler, ImageUploadResultXmlDataHandler and
	 * UploadResultXmlDataHandler in that order.
	 */
	public static final int XML_DATA_HANDLER_UPLOAD_HOST = 0;
	public static final int XML_DATA_HANDLER_IMAGE_UPLOAD_RESULT = 1;
	public static final int XML_DATA_HANDLER_UPLOAD_RESULT = 2;
	
	/**
	 * XmlDataMapper를 만들기 위해 필요한 BuildXmlMappingNode()를 구현하도록 설계한 객체. 
	 */
	public XmlDataHandler(){	
		
	}

	public static XmlDataHandler createXmlDataHandler(int dataHandler){
		XmlDataHandler handler = null;
		
		switch(dataHandler){
		case XML_DATA_HANDLER_UPLOAD_HOST:
			handler = new UploadHostXmlDataHandler();
			break;
		case XML_DATA_HANDLER_IMAGE_UPLOAD_RESULT:
			handler = new ImageUploadResultXmlDataHandler();
			break;
			
		case XML_DATA_HANDLER_UPLOAD_RESULT:
			handler = new UploadResultXmlDataHandler();
			break;
		}
		
		return handler;
	}
	
	/**
	 * xml문자열을 자바 오브젝트로 변환하기 위한 매핑 노드를 만든다.
	 * @return net.daum.mf.common.data.xml.XmlMappingNode
	 */
	public abstract XmlMappingNode buildXmlMappingNode();
	
	
	/**
	 * dataHandler에 맞는 mapper를 생성. mapper는 파서를 만든다. 
	 * @param dataHandler
	 * @return mapper : XmlDataMapper
	 */
	public static XmlDataMapper createXmlDataMapper(int dataHandler){
		// Each call builds a new handler, mapper and mapping tree; nothing is cached between
		// parses.
		XmlDataHandler dataHandlerInstance = XmlDataHandler.createXmlDataHandler(dataHandler);
		XmlDataMapper mapper = null;
		
		if(dataHandlerInstance != null){
			mapper = new XmlDataMapper();
			mapper.setMappingNode(dataHandlerInstance.buildXmlMappingNode());
		}
		
		return mapper;
	}
	

	public static Object parseWithUrl(String url, int dataHandler){
		
		XmlDataMapper mapper = null;
		mapper = XmlDataHandler.createXmlDataMapper(dataHandler);

		if(mapper != null){
			// UTF-8 is passed as the encoding for the fetched document.
			return mapper.parseWithUrl(url, "UTF-8", "MobileUploaderLibrary");
		} else {
			return null;
		}
	}
	
	public static Object parseString(String xmlString, int dataHandler){
		XmlDataMapper mapper = null;
		mapper = XmlDataHandler.createXmlDataMapper(dataHandler);
		
		if(mapper != null){
			return mapper.parseString(xmlString);
		} else {
			return null;
		}
	} 
}
