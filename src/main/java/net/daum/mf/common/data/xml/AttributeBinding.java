package net.daum.mf.common.data.xml;

/**
 * attribute binding class
 */
class AttributeBinding {

	/** data name */
	private String dataName;
	
	/** node name */
	private String name;
	
	/** node mapping */
	private XmlMappingNode node;

	/**
	 * get data name
	 * @return data name
	 */
	public String getDataName() {
		return dataName;
	}

	/**
	 * set data name
	 * @param dataName data name
	 */
	public void setDataName(String dataName) {
		// Holds the XML attribute that resolveNodeByAttributes reads, while name holds the value
		// it must equal; setAttributeNode never stores null in either.
		this.dataName = dataName;
	}

	/**
	 * get node name
	 * @return node name
	 */
	public String getName() {
		return name;
	}

	/**
	 * set node name
	 * @param name node name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * get node mapping
	 * @return node mapping
	 */
	public XmlMappingNode getNode() {
		return node;
	}

	/**
	 * set node mapping
	 * @param node node mapping
	 */
	public void setNode(XmlMappingNode node) {
		this.node = node;
	}
}
