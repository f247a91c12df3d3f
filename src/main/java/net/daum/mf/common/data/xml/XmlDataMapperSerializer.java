/*
 * Writes an object graph as indented XML by walking the XmlMappingNode tree. Each node becomes an
 * element named by its data name. Attribute-property sub-nodes become attributes and
 * element-property sub-nodes become simple text elements. Other sub-nodes recurse into the bean
 * property they name, once per item when that property holds a list. After its children, an
 * element gets the text held in its node's text-content property.
 */
package net.daum.mf.common.data.xml;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

import net.daum.mf.common.lang.reflect.BeanUtils;
import net.daum.mf.common.lang.reflect.ReflectUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xmlpull.v1.XmlSerializer;

public class XmlDataMapperSerializer {

    /**
     * Messages from this class are logged under XmlDataMapperParser's logger name.
     */
    private static Log log = LogFactory.getLog(XmlDataMapperParser.class);

    private XmlMappingNode mappingNode;

    /**
     * 생성자
     */
    public XmlDataMapperSerializer() {
        setMappingNode(null);
    }

    /**
     * 생성자
     *
     * @param rootNode
     *            mapping 정보가 담긴 root node
     */
    public XmlDataMapperSerializer(XmlMappingNode rootNode) {
        setMappingNode(rootNode);
    }

    /**
     * Mapping 정보가 담긴 tree구조 설정
     *
     * @param mappingNode
     *            the mappingNode to set
     */
    public final void setMappingNode(XmlMappingNode mappingNode) {
        this.mappingNode = mappingNode;
    }

    /**
     * xml문서 문자열로 출력
     */
    public String serialize(Object object) {

        String xml = "";

        // With no sub-nodes, no document is produced at all, not even the root element.
        if (!mappingNode.hasSubNode()) {
            return xml;
        }

        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            serializer.setOutput(writer);
            // No encoding is declared, and the declaration is marked standalone.
            serializer.startDocument(null, Boolean.TRUE);
            // 들여쓰기 출력 설정
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

            writeNode(serializer, object, mappingNode);

            serializer.endDocument();
            serializer.flush();
        } catch (Exception ex) {
            // After a failure, whatever the writer already holds is still returned as partial XML.
            log.error("error occurred while creating xml", ex);
        }
        xml = writer.toString();

        return xml;
    }

    private void writeNode(XmlSerializer serializer, Object object, XmlMappingNode node) throws IOException {

        String name = node.getDataName();

        //XmlSerializer는 null namespace를 지원한다
        serializer.startTag(null, name);
        if (node.hasSubNode()) {
            Iterator<XmlMappingNode> iterator = node.getSubNodeIterator();
            while (iterator.hasNext()) {
                XmlMappingNode subNode = iterator.next();
                // XmlSerializer accepts attributes only right after startTag. Attribute-property
                // sub-nodes must therefore come before element or object sub-nodes in the node's
                // iteration order, or the attribute call throws.
                if (subNode.isAttributeProperty()) {
                    writeAttributeProperty(serializer, object, subNode);
                } else if (subNode.isElementProperty()) {
                    writeElementProperty(serializer, object, subNode);
                } else {
                    // A null property omits the whole sub-element, so a missing child object
                    // produces no tag.
                    Object value = BeanUtils.getProperty(object, subNode.getName());
                    if (value == null) //호출시는 필히 null check가 필요함
                        continue;

                    // 하위 노드가 AbstractList 인 경우
                    if (ReflectUtils.hasSuperclass(value.getClass(), AbstractList.class)) {
                        List<?> list = (AbstractList<?>) value;
                        // Each list item is written as its own element with the same tag name,
                        // giving repeated siblings; this is the shape the parser appends to lists.
                        for (Object obj : list) {
                            // XmlMappingNode는 현재 작업중인 XmlNode를 찾을수 있는 Context역할을 수행함
                            writeNode(serializer, obj, subNode);
                        }
                    } else { // 하위 노드가 단일 객체인경우
                        writeNode(serializer, value, subNode);
                    }
                }
            }
        }
        // The text content the parser reads into getTextContentName() goes back as the element's text.
        Object text = node.getTextContentName() == null ? null : BeanUtils.getProperty(object, node.getTextContentName());
        // Text is written after all child elements, so mixed content always ends with the text.
        if (text != null) {
            serializer.text(text.toString());
        }
        serializer.endTag(null, name);
    }

    private void writeElementProperty(XmlSerializer serializer, Object object, XmlMappingNode node) throws IOException {
        String name = node.getDataName();

        if (node.isElementProperty()) {
            String elementName = node.getName(); // node's property name;
            Object value = BeanUtils.getProperty(object, elementName);
            // A null value omits the element entirely, while an empty string still yields an empty
            // element.
            if (value != null) {
                serializer.startTag(null, name);
                serializer.text(value.toString());
                serializer.endTag(null, name);
            }
        }
    }

    private void writeAttributeProperty(XmlSerializer serializer, Object object, XmlMappingNode node) throws IOException {
        String name = node.getDataName();

        if (node.isAttributeProperty()) {
            String attributeName = node.getName();
            Object value = BeanUtils.getProperty(object, attributeName);
            // A null value leaves the attribute out of the element.
            if (value != null) {
                // XmlSerializer는 null namespace를 지원한다
                serializer.attribute(null, name, value.toString());
            }
        }
    }
}
