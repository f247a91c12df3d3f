package net.daum.mf.common.data.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.daum.mf.common.data.mapping.MappingNode;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Node of a mapping tree: dataName is the JSON key, name the property set on the object, cls the
 * class created for a container. JsonDataMapperParser rewrites parent links while parsing.
 */
public class JsonMappingNode extends MappingNode {

    private static Log log = LogFactory.getLog(JsonMappingNode.class);

    /**
     * 해당 Node 타입. 일반적은 Json 노드에 대한 설정.
     */
    public static final int NODE_TYPE_CUSTOM = 1;

    /**
     * 해당 Node 타입. 속성값이 요소인 경우에 대한 설정.
     * 
     * @deprecated element 개념은 없지만 {@link #NODE_TYPE_VALUE}와 동일한 의미로 사용된다.
     */
    @Deprecated
    public static final int NODE_TYPE_ELEMENT = 3;

    /**
     * 해당 Node 타입. 속성값에 대한 설정.
     * 
     * @deprecated {@link #NODE_TYPE_VALUE}와 동일한 의미로, 사용하지 않는다.
     */
    @Deprecated
    public static final int NODE_TYPE_ATTRIBUTE = 2;

    /**
     * 해당 Node 타입. 속성값에 대한 설정.
     */
    public static final int NODE_TYPE_VALUE = 3;

    /**
     * Overwritten by both constructors. NODE_TYPE_ELEMENT equals NODE_TYPE_VALUE (3), so element
     * and value nodes behave the same; NODE_TYPE_ATTRIBUTE (2) matches neither.
     */
    protected int nodeType = 0;

    protected JsonMappingNode parentNode = null;

    protected List<JsonMappingNode> subNodes = null;

    protected Map<String, JsonMappingNode> subNodeMap = null;

    protected List<AttributeNode> attributeNodes = null;

    /**
     * 노드 생성자.
     *
     * @param name Class의 Class Member Name
     * @param dataName 해당 객체의 Class Member Name 과 Mapping 되는 Json의 Key 값.
     * @param cls Class Member의 Class Type
     */
    public JsonMappingNode(String name, String dataName, Class<?> cls) {
        super(name, dataName, cls);
        nodeType = NODE_TYPE_CUSTOM;
    }

    /**
     * NODE_TYPE_ELEMENT 와 NODE_TYPE_ATTRIBUTE 생성자.
     *
     * @param name Class의 Class Member Name
     * @param dataName 해당 객체의 Class Member Name 과 Mapping 되는 Json의 Key 값.
     * @param nodeType {@link #NODE_TYPE_ELEMENT} or {@link #NODE_TYPE_ATTRIBUTE}
     */
    public JsonMappingNode(String name, String dataName, int nodeType) {
        // No class, so this node maps a scalar value rather than a container.
        super(name, dataName, null);
        this.nodeType = nodeType;
    }

    public List<JsonMappingNode> getSubNodes() {
        return subNodes;
    }

    public Map<String, JsonMappingNode> getSubNodeMap() {
        return subNodeMap;
    }

    /**
     * Package-private so the parser can move this link while descending and clear it on the way
     * out.
     */
    JsonMappingNode getParentNode() {
        return parentNode;
    }

    void setParentNode(JsonMappingNode parentNode) {
        this.parentNode = parentNode;
    }

    public boolean hasSubNode() {
        return (subNodes != null && !subNodes.isEmpty());
    }

    /**
     * 하위에 속한 노드를 설정함.  Node Element 지정하기 위해서는  NODE_TYPE_ELEMENT 와 NODE_TYPE_ATTRIBUTE 을 통해 Class Type  인 JsonMappingNode 객체를 생성 해야함.
     * NODE_TYPE_ELEMENT 및 NODE_TYPE_ATTRIBUTE 에 sub node를 추가 할경우, JsonMappingNode 객체가 아닌 기본 1depth sub node를 추가해야함.
     * 1depth의 하위 노드를 추가하고 해당 노드에서 sub node 를 추가한경우 적용되지 않는다.
     *
     * @param node 추가할 JsonMappingNode(NODE_TYPE_CUSTOM, NODE_TYPE_ELEMENT, NODE_TYPE_ATTRIBUTE)
     * @return 이 노드
     */
    public JsonMappingNode addSubNode(JsonMappingNode node) {
        ensureCollections();

        // Takes over the parent link; a node added to two parents points at the last one.
        node.setParentNode(this);
        subNodes.add(node);

        String dataName = node.getDataName();

        // A duplicate dataName is only logged. The new node replaces the old one for lookups,
        // while both stay in the list.
        if (subNodeMap.get(dataName) != null) {
            log.error("dataName '" + dataName + "' is already added");
        }

        subNodeMap.put(dataName, node);        

        // 설정된 속성 노드들에도 같은 하위 노드를 추가함.
        if (attributeNodes != null) {
            // Attribute nodes get the same sub node object, so it is shared rather than copied.
            for (AttributeNode attributeNode : attributeNodes) {
                JsonMappingNode aNode = attributeNode.getNode();
                aNode.ensureCollections();
                aNode.getSubNodes().add(node);
                aNode.getSubNodeMap().put(dataName, node);
            }
        }

        return this;
    }

    private void ensureCollections() {
        if (subNodes == null) {
            subNodes = new ArrayList<>();
        }

        if (subNodeMap == null) {
            subNodeMap = new HashMap<>();
        }
    }

    public JsonMappingNode getSubNodeWithDataName(String dataName) {
        // Null before any sub node is added.
        return subNodeMap == null ? null : subNodeMap.get(dataName);
    }

    public Iterator<JsonMappingNode> getSubNodeIterator() {
        return subNodes.iterator();
    }

    public boolean isRoot() {
        // Compares the member name, not dataName.
        return "NAME$ROOT".equals(name);
    }

    /**
     * Json의 속성 값을 설정하기 위함.
     * 
     * &lt;property name="responseFormat" dataName="reponse-format"type="string" value="r" ><br>
     * &lt;attribute name="code" dataName="code" /><br>
     * &lt;/property><br>
     *
     * JsonMappingNode node = new JsonMappingNode("responseFormat", "reponse-format");<br>
     * node.setAttributeNode(new JsonMappingNode("code", "code", NODE_TYPE_ATTRIBUTE));
     *
     * @param node 속성을 포함하고 있는 노드를 입력.
     * @return 이 노드
     */
    public JsonMappingNode setAttributeNode(JsonMappingNode node) {
        if (attributeNodes == null) {
            attributeNodes = new ArrayList<>();
        }

        AttributeNode attributeNode = new AttributeNode();
        // The attribute's own name and dataName are saved before they are overwritten below; null
        // becomes "".
        String attributeDataName = node.getDataName();
        attributeNode.setDataName(attributeDataName == null ? "" : attributeDataName);
        String attributeName = node.getName();
        attributeNode.setName(attributeName == null ? "" : attributeName);

        // 속성 노드는 이 노드의 부모, 이름, 데이터 이름과 하위 노드를 이어받음.
        node.setParentNode(this.getParentNode());
        // The attribute node then answers to the same key as this node and takes its parent.
        node.setName(this.name);
        node.setDataName(this.dataName);
        if (subNodes != null) {
            for (JsonMappingNode subNode : subNodes) {
                // Container sub nodes are shared; value sub nodes are recreated on the attribute node.
                // Other types are not copied.
                switch (subNode.nodeType) {
                    case NODE_TYPE_CUSTOM:
                        node.addSubNode(subNode);
                        break;
                    case NODE_TYPE_VALUE:
                        node.setNodeValue(subNode.getName(), subNode.getDataName());
                        break;
                }
            }
        }

        attributeNode.setNode(node);
        attributeNodes.add(attributeNode);

        return this;
    }

    /**
     * @deprecated {@link #isValueProperty()}를 대신 사용.
     */
    @Deprecated
    public boolean isElementProperty() {
        // Same result as isValueProperty, since both constants are 3.
        return (nodeType == NODE_TYPE_ELEMENT);
    }

    /**
     * @deprecated {@link #getValuePropertyName(String)}를 대신 사용.
     *
     * @param dataName Element에 대한 Name 값
     */
    @Deprecated
    public String getElementPropertyName(String dataName) {
        JsonMappingNode node = getSubNodeWithDataName(dataName);
        return ((node != null && node.isElementProperty()) ? node.getName() : null);
    }

    public boolean isValueProperty() {
        return (nodeType == NODE_TYPE_VALUE);
    }

    public String getValuePropertyName(String dataName) {
        JsonMappingNode node = getSubNodeWithDataName(dataName);
        // Only value nodes yield a name. A container or a missing key gives null, which the parser
        // treats as unmapped.
        return ((node != null && node.isValueProperty()) ? node.getName() : null);
    }

    /**
     * properties의 값을 string으로 받아오기 위함.
     * 
     * &lt;property name="responseFormat" dataName="reponse-format"type="string" value="r" ><br>
     * &lt;attribute name="resFormat" dataName="response-format" /><br>
     * &lt;/property>
     * 
     * JsonMappingNode node = new JsonMappingNode("responseFormat", "reponse-format");<br>
     * node.setNodeValue("resFormat", "value");
     *
     * @param name Class Member Name
     * @param dataName 해당 객체의 Class Member Name 과 Mapping 되는 Json의 Key 값.
     * @return 이 노드
     */
    public JsonMappingNode setNodeValue(String name, String dataName) {
        // The value node has no class and maps one scalar key to a property.
        JsonMappingNode node = new JsonMappingNode(name, dataName, NODE_TYPE_VALUE);
        this.addSubNode(node);

        return this;
    }

    /**
     * Lists only this node's own fields, not its sub nodes.
     */
    public String toString(String indent) {
        StringBuilder sb = new StringBuilder();

        sb.append(indent).append("Class Member:").append(getName()).append("\n");
        sb.append(indent).append("Class:").append(getCls()).append("\n");
        sb.append(indent).append("Key Name:").append(getDataName()).append("\n");
        sb.append(indent).append("Type:").append(nodeType).append("\n");

        return sb.toString();
    }
}
