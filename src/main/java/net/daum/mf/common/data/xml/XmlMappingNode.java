package net.daum.mf.common.data.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.daum.mf.common.data.mapping.MappingNode;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xmlpull.v1.XmlPullParser;

/**
 * XML mapping node
 */
public class XmlMappingNode extends MappingNode {

	/** node type magic value : adding sub node automatically */
	public static final int NODE_TYPE_CUSTOM = 1;

	/** node type magic value : adding sub node as attribute */
	public static final int NODE_TYPE_ATTRIBUTE = 2;

	/** node type magic value : adding sub node as element */
	public static final int NODE_TYPE_ELEMENT = 3;

	/** logger */
	private static Log LOG = LogFactory.getLog(XmlMappingNode.class);

	/** parent node */
	protected XmlMappingNode parent;

	/**
	 * This is required for 'setAttributeNode' for node instances which are already added to parent class mapping.
	 * 
	 */
	protected List<AttributeBinding> attributeBindings;

	/** sub mapping nodes */
	protected List<XmlMappingNode> subNodes;

	/**
	 * this is for sub node search at each map request.<p>
	 * <br/>
	 *  Key      : property name (dataName) <br/>
	 *  Value   : node instance<br/>
	 * <br/>
	 */
	protected Map<String, XmlMappingNode> subNodeMap;

	/** text content dataname */
	protected String textContentName;

	/** node type */
	protected int nodeType;

	/**
	 * Constructor
	 *
	 * @param name node name
	 * @param dataName data name
	 * @param cls class type
	 */
	public XmlMappingNode(String name, String dataName, Class<?> cls) {
		// Nodes built with a class are custom nodes; setAttributeNode replays them through
		// addSubNode rather than as properties.
		super(name, dataName, cls);
		nodeType = NODE_TYPE_CUSTOM;
	}

	/**
	 * Constructor
	 *
	 * @param name node name
	 * @param dataName data name
	 * @param nodeType node type
	 */
	public XmlMappingNode(String name, String dataName, int nodeType) {
		// Property nodes carry no class; nodeType alone says whether the name is an attribute or
		// an element name.
		super(name, dataName, null);
		this.nodeType = nodeType;
	}

	/**
	 * get sub mapping nodes
	 *
	 * @return sub mapping nodes
	 */
	public List<XmlMappingNode> getSubNodes() {
		return subNodes;
	}

	/**
	 * get sub node map
	 *
	 * @return sub node map
	 */
	public Map<String, XmlMappingNode> getSubNodeMap() {
		return subNodeMap;
	}

	/**
	 * get parent node
	 *
	 * @return parent node
	 */
	XmlMappingNode getParent() {
		return parent;
	}

	/**
	 * set parent node
	 *
	 * @param parent parent node
	 */
	void setParent(XmlMappingNode parent) {
		this.parent = parent;
	}

	/**
	 * has sub nodes or not
	 *
	 * @return if has sub nodes, return true, else false
	 */
	public boolean hasSubNode() {
		return subNodes != null && subNodes.size() > 0;
	}

	/**
	 * add sub node
	 *
	 * @param subNode sub node
	 */
	public void addSubNode(XmlMappingNode subNode) {
		// Both collections are created lazily, so a node that never gets a sub node keeps them
		// null.
		ensureCollections();

		// add sub node and mark current node as parent node
		subNode.setParent(this);
		subNodes.add(subNode);

		// A duplicate dataName only logs: the list keeps both nodes, while the map is left
		// pointing at the newer one.
		if (subNodeMap.get(subNode.getDataName()) != null) {
			// override
			LOG.error("dataName '" + subNode.getDataName() + "' is already added");
		}

		subNodeMap.put(subNode.getDataName(), subNode);

		// Each bound node gets the same sub node instance added straight into its collections, so
		// the sub node's parent stays this node.
		if (attributeBindings != null) {
			// binds added sub node to redirected node
			for (AttributeBinding binding : attributeBindings) {
				XmlMappingNode attrNode = binding.getNode();
				attrNode.getSubNodes().add(subNode);
				attrNode.getSubNodeMap().put(subNode.getDataName(), subNode);
			}
		}
	}

	/**
	 * ensure sub node collections
	 */
	private void ensureCollections() {
		if (subNodes == null) {
			subNodes = new ArrayList<XmlMappingNode>();
		}

		if (subNodeMap == null) {
			subNodeMap = new HashMap<String, XmlMappingNode>();
		}
	}

	/**
	 * returns sub node with dataName
	 *
	 * @param dataName dataName
	 * @return sub node with dataName
	 */
	public XmlMappingNode getSubNodeWithDataName(String dataName) {
		// Null both when no sub node has been added yet and when none has this dataName.
		return subNodeMap == null ? null : subNodeMap.get(dataName);
	}

	/**
	 * get sub node iterator
	 *
	 * @return sub node iterator
	 */
	public Iterator<XmlMappingNode> getSubNodeIterator() {
		// subNodes stays null until the first addSubNode, so this needs at least one sub node.
		return subNodes.iterator();
	}

	/**
	 * is root node or not
	 *
	 * @return if this is root node, return true, else false
	 */
	public boolean isRoot() {
		// A node is the root only when its name is exactly this marker string.
		return "NAME$ROOT".equals(name);
	}

	/**
	 * sets redirection node
	 *
	 * @param node redirection node
	 */
	public void setAttributeNode(XmlMappingNode node) {
		if (attributeBindings == null) {
			attributeBindings = new ArrayList<AttributeBinding>();
		}

		ensureCollections();
		node.ensureCollections();

		AttributeBinding binding = new AttributeBinding();

		// Read before the overwrite below: the node's own dataName becomes the attribute to test
		// and its own name the value that attribute must hold. Null becomes "" so
		// resolveNodeByAttributes can call equals without a null check.
		String dataName = node.getDataName();
		binding.setDataName(dataName == null ? "" : dataName);

		String attrName = node.getName();
		binding.setName(attrName == null ? "" : attrName);

		// The bound node then takes over this node's parent, name, dataName and text content name,
		// so it maps the same element.
		node.setParent(getParent());
		node.setName(name);
		node.setDataName(this.dataName);
		node.setTextContentName(textContentName);

		// check already added information and re-execute logic.
		for (XmlMappingNode subNode : subNodes) {
			switch (subNode.nodeType) {
			case NODE_TYPE_CUSTOM:
				node.addSubNode(subNode);
				break;
			case NODE_TYPE_ATTRIBUTE:
				node.setAttributeProperty(subNode.getName(), subNode.getDataName());
				break;
			case NODE_TYPE_ELEMENT:
				node.setElementProperty(subNode.getName(), subNode.getDataName());
				break;
			}
		}

		binding.setNode(node);
		attributeBindings.add(binding);
	}

	/**
	 * resolve node by attributes
	 *
	 * @param parser xml parser
	 * @return resolved node
	 */
	XmlMappingNode resolveNodeByAttributes(XmlPullParser parser) {
		// Example: a binding with dataName "type" and name "photo" selects its node for an element
		// carrying type="photo". The first matching binding wins. With no match, or with the
		// attribute absent so getAttributeValue gives null, this node is used.
		XmlMappingNode returnValue = this;

		if (attributeBindings != null) {
			for (AttributeBinding binding : attributeBindings) {
				String attrDataName = binding.getDataName();
				String attrName = binding.getName();
				XmlMappingNode attrNode = binding.getNode();
				String value = parser.getAttributeValue(null, attrDataName);

				if (attrName.equals(value)) {
					returnValue = attrNode;
					break;
				}
			}
		}

		return returnValue;
	}

	/**
	 * get text content name
	 *
	 * @return text content name
	 */
	public String getTextContentName() {
		return textContentName;
	}

	/**
	 * set text content name
	 *
	 * @param textContentName text content name
	 */
	public void setTextContentName(String textContentName) {
		this.textContentName = textContentName;
	}

	/**
	 * is attribute property
	 *
	 * @return if is attribute property, return true, else false
	 */
	public boolean isAttributeProperty() {
		return nodeType == NODE_TYPE_ATTRIBUTE;
	}

	/**
	 * get attribute property name with dateName
	 * @param dataName
	 * @return attribute property name. if not, return null. 
	 */
	public String getAttributePropertyName(String dataName)
	{
		XmlMappingNode node = getSubNodeWithDataName(dataName);
		// Null for element or custom sub nodes as well as for unknown dataNames.
		if(node!=null && node.isAttributeProperty())
		{
			return node.getName();
		}
		else
		{
			return null;
		}
	}

	/**
	 * sets attribute property
	 *
	 * @param name property name
	 */
	public void setAttributeProperty(String name, String dataName) {
		XmlMappingNode propMapping = new XmlMappingNode(name, dataName, NODE_TYPE_ATTRIBUTE);
		addSubNode(propMapping);
	}

	/**
	 * is element property
	 *
	 * @return if is element property, return true, else false
	 */
	public boolean isElementProperty() {
		return nodeType == NODE_TYPE_ELEMENT;
	}

	/**
	 * get element property name with dateName
	 * @param dataName
	 * @return element property name. if not, return null. 
	 */
	public String getElementPropertyName(String dataName)
	{
		XmlMappingNode node = getSubNodeWithDataName(dataName);
		// Null for attribute or custom sub nodes as well as for unknown dataNames.
		if(node!=null && node.isElementProperty())
		{
			return node.getName();
		}
		else
		{
			return null;
		}
	}

	/**
	 * register element property
	 *
	 * @param name name property name
	 */
	public void setElementProperty(String name, String dataName) {
		XmlMappingNode propMapping = new XmlMappingNode(name, dataName, NODE_TYPE_ELEMENT);
		addSubNode(propMapping);
	}

	/**
	 * string format including member values
	 *
	 * @param indent indent string
	 * @return string value
	 */
	public String toString(String indent) {
		StringBuilder sb = new StringBuilder();

		// getName is labelled as the class member and getDataName as the tag or property name.
		sb.append(indent).append("Class Member:").append(getName()).append("\n");
		sb.append(indent).append("Class:").append(getCls()).append("\n");
		sb.append(indent).append("Tag/Prop Name:").append(getDataName()).append("\n");
		sb.append(indent).append("Type:").append(nodeType).append("\n");
		sb.append(indent).append("TextContentName:").append(textContentName).append("\n");

		return sb.toString();
	}
}
