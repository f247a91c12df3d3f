/*
 * Holds the data name and name of an attribute node, together with its JsonMappingNode copy, which
 * JsonMappingNode.addSubNode keeps fed with the same sub nodes.
 */
package net.daum.mf.common.data.json;

class AttributeNode {
    private String dataName;
    private String name;
    private JsonMappingNode node;

    public void setDataName(final String dataName) {
        this.dataName = dataName;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public JsonMappingNode getNode() {
        return node;
    }

    public void setNode(final JsonMappingNode node) {
        this.node = node;
    }

}
