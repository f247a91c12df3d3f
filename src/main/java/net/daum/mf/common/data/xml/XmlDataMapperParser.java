package net.daum.mf.common.data.xml;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;

import net.daum.mf.common.io.CloseableUtils;
import net.daum.mf.common.lang.CompactStringUtils;
import net.daum.mf.common.lang.reflect.BeanUtils;
import net.daum.mf.common.net.WebClient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xmlpull.v1.XmlPullParser;

/**
 * Xml 형식의 데이터를 JavaBeans 형태의 자료구조로 변환하는 역할을 담당한다.
 *
 */
public class XmlDataMapperParser {

    private static Log log = LogFactory.getLog(XmlDataMapperParser.class);

    private XmlMappingNode mappingNode;

    /**
     * 하나의 required text를 위한 buffer
     */
    private StringBuilder textBuffer = new StringBuilder();

    /**
     * 생성자
     *
     * @param mappingNode
     *            mapping 정보가 담긴 root node
     */
    public XmlDataMapperParser(XmlMappingNode mappingNode) {
        // The instance holds text buffer state between events and writes parent links into the
        // shared mapping nodes. One instance parses one document at a time.
        this.mappingNode = mappingNode;
    }

    public Object parseWithUrl(final String url, final String encoding) {
        return parseWithUrl(url, encoding, null);
    }

    /**
     * A null encoding means UTF-8. Returns null when the request fails or parsing throws, and the
     * content stream is closed either way.
     */
    public Object parseWithUrl(final String url, final String encoding, final String userAgent) {
        String enc = encoding;
        if (enc == null) {
            enc = "UTF-8";
        }

        Object retValue = null;

        XmlPullParser xmlParser = Xml.newPullParser();

        InputStream is = null;
        WebClient client = null;
        try {
            client = new WebClient();
            client.setUserAgent(userAgent);

            if (client.requestGet(url) == false) {
                return retValue;
            }

            try {
                is = client.openContentStream();
                xmlParser.setInput(is, enc);
                retValue = this.parseWithPullParser(xmlParser);
            } catch (Exception ex) {
                log.error(null, ex);
            } finally {
                CloseableUtils.closeQuietly(is);
            }
        } catch (Exception ex) {
            log.error(null, ex);
        }
        return retValue;
    }

    /**
     * XmlPullParser객체를 통해 수신받은 데이터를 분석 후 현재 mappingNode의 구조정보를 기반으로 JavaBeans 객체 생성
     *
     * @param parser
     * @return returnObj
     */
    public Object parseWithPullParser(XmlPullParser parser) {

        Object returnObj = null;

        try {
        	int eventType = parser.getEventType();

            int state = 0;
            ArrayList<Object> stack = null; // 데이터 객체를 임시 보관
            Object curObj = null; // 현재 매핑 중인 객체

            //root mappingNode 생성
            XmlMappingNode root = new XmlMappingNode(null, null, null);
            root.addSubNode(mappingNode);

            XmlMappingNode m_node = root;

            for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
            	if (state == 2) break;

                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // [데이터초기화] (Array)객체 생성, 수신한 문자열초기화
                    textBuffer = new StringBuilder();
                    continue;

                case XmlPullParser.START_TAG:
                    // [(Array)객체 생성] mappingNode의 구성에 따라 Array(AbstractList) or 일반객체를 생성하고 setProperty한다.
                    //   (Element) Object 프로퍼티 설정
                    //   (Attribute) Object 프로퍼티 설정

                    // tag의 이름을 얻는다.
                    String tagName = parser.getName();

                    // 수신한 문자열초기화
                    textBuffer = new StringBuilder();

                    // 현재 노드를 이름으로 찾는다.
                    XmlMappingNode c_node = m_node.getSubNodeWithDataName(tagName);

                    // CASE1. DataMap에 매칭된 Node가 있을 경우
                    // - attributeNode 우선 적용
                    if (c_node != null) {
                        // An attribute-specific node may replace the match. A null result means
                        // the tag is ignored like an unmapped one.
                        c_node = c_node.resolveNodeByAttributes(parser);
                    }

                    // Unmapped tags change neither the depth nor the current object. Their text
                    // stays in the buffer until the next start tag.
                    if (c_node != null) {

                        // CASE2 element/attribute property의 경우 depth 및 데이터 구조를 변경하지 않고 무시 한다.
                        // (주의! property는 단순 값형태로 존재해야 한다.)
                        if (c_node.isAttributeProperty()) { // Attribute Property
                            log.info("tagName '" + tagName
                                    + "' is attribute property");
                            // The tag is only noted here. Its text is gathered and applied by the
                            // attribute branch of END_TAG.
                            continue;
                        } else if (c_node.isElementProperty()) { // Element Property
                            if (!CompactStringUtils.isEmpty(c_node.getName())) {
                                // nextText normally leaves the parser on this element's END_TAG.
                                // The loop's next() then moves past it, so the END_TAG case never
                                // sees an element property's closing tag.
                                String value = parser.nextText(); // current state
                                                                  // :START_TAG
                                                                  // receive text
                                                                  // and jump next
                                                                  // event
                                int innerEvType = parser.getEventType(); // get
                                                                         // next
                                                                         // event

                                if (innerEvType == XmlPullParser.TEXT) {
                                    parser.next();
                                    innerEvType = parser.getEventType();
                                }

                                if (innerEvType == XmlPullParser.END_TAG) {
                                    String endTag = parser.getName();
                                    if (tagName.equals(endTag)) {
                                        // The field is looked up under the enclosing node m_node,
                                        // not c_node, because the element is a property of the
                                        // current object.
                                        if (setElementProperty(curObj, m_node, tagName, value)) {
                                            continue;
                                        }
                                    }
                                }
                            }

                            // When the value cannot be matched to its closing tag or a field, it
                            // is dropped.
                            continue;
                        }

                        // (Element Case) 신규 객체 생성
                        Object nextObj = c_node.getCls().newInstance();

                        // The first mapped element becomes the result object. state 1 enables
                        // END_TAG handling from then on.
                        if (state == 0) {
                            // 최상위 객체가 curObj가 되므로 멤버 변수를 통해 참조를 유지할 수 있어야 한다. 하나의 레벨만 지정할 수도 있으므로
                            // 다른 레벨로 빠져나갈 때나 마지막 끝이났을 때 부모 객체 데이터 복원용도로 쓰일수 있도록 Array class 사용.
                            stack = new ArrayList<Object>();
                            state = 1;
                            returnObj = nextObj;
                        } else {
                            // 신규 객체를 curObj에 붙인다. (상위 데이터가 있을경우 ArrayList 일 경우 add계열을 함수가 사용됨 )
                            DataMapperUtils.setProperty(curObj, c_node.getName(), nextObj);
                        }

                        // 객체 스와핑을 통한 이전 데이터 보관
                        // curObj가 바뀔때에는 curObj를 stack에 담아 재보관하고 새로운 객체를 curObj에 대입하여 대체시킨다.
                        // 하나의 객체가 복제 대입되어 child에 추가 될 경우 다른 객체로 대체하고 기존 객체는 스택에 저장한다.
                        // 하단의 문구가 없으면 curObj가 대체될 경우 그전 객체를 stack에서 보관하지 않는다.
                        if (curObj != null && curObj.equals(nextObj) == false) {
                            stack.add(curObj);
                        }

                        curObj = nextObj;

                        // 현재 mapping노드를 대체
                        c_node.setParent(m_node);
                        // The parent link is set on entry and cleared on exit. Mapping nodes are
                        // shared, so one tree must not be parsed by two parsers at once.
                        m_node = c_node;

                        // Extract a pair of attribute properties in the element block
                        int attrCount = parser.getAttributeCount();
                        // Attributes on the opening tag are applied to the new object right away.
                        if (attrCount > 0) {
                            for (int i = 0; i < attrCount; i++) {
                                String name = parser.getAttributeName(i);
                                String value = parser.getAttributeValue(i);
                                setAttributeProperty(curObj, m_node, name, value);
                            }
                        }
                    }

                    break;

                case XmlPullParser.END_TAG:
                    // [객체 설정(로드) 및 (Array) 임시객체 저장(로드)] tag의 데이터를 확정한다.
                    //   - 객체의 프로퍼티를 추가한다. ( stack.add ... or BeanUtils.setProperty(..))

                    // tag의 이름을 얻는다.
                    String et_tagName = parser.getName();

                    // Closing tags before the first mapped element are ignored.
                    if (state != 1)
                        continue;

                    // Only the closing tag of the current mapped element ends its object. Nonblank
                    // text goes to the node's text content property.
                    if (m_node.getDataName().equals(et_tagName)) {
                        String text = getBufferedText();
                        // Element Only
                        if (CompactStringUtils.isNotBlank(text)) {
                            BeanUtils.setProperty(curObj, m_node.getTextContentName(), text);
                        } else { // Attribute Only
                            int attrCount = parser.getAttributeCount();
                            if (attrCount > 0) {
                                for (int i = 0; i < attrCount; i++) {
                                    String name = parser.getAttributeName(i);
                                    String value = parser.getAttributeValue(i);
                                    setAttributeProperty(curObj, m_node, name, value);
                                }
                            }
                        }

                        // Pops the enclosing object so that following siblings attach to it again.
                        if (stack.size() > 0) {
                            int nIdx = stack.size() - 1;
                            curObj = stack.get(nIdx);
                            stack.remove(nIdx);
                        } else {
                            curObj = null;
                        }

                        XmlMappingNode p_node = m_node.getParent();
                        m_node.setParent(null);
                        m_node = p_node;
                        if (m_node == root) {
                            state = 2;
                        }
                    } else { // Attribute
                        // Any other closing tag is read as an attribute-property child of the
                        // current node, using the text gathered since its start tag.
                        String name = et_tagName;
                        String value = getBufferedText();
                        setAttributeProperty(curObj, m_node, name, value);
                        // Used up, so it doesn't reach the enclosing element's text.
                        textBuffer = new StringBuilder();
                    }
                    break;
                case XmlPullParser.TEXT:
                    String text = parser.getText();
                    // Text builds up over TEXT events and is reset at START_DOCUMENT, START_TAG and
                    // an attribute child's END_TAG. For "<a>x<b>y</b>z</a>", the closing tag of a
                    // sees "z".
                    textBuffer.append(text);
                    break;
                default:
                    break;

                }
            }

        } catch (Throwable ex) {
            // XmlPullParserException, IOException, InstantiationException, IllegalAccessException 을 그대로 전달한다.
            throw sneakyThrow(ex);
        }

        return returnObj;
    }

    /**
     * Returns false when the current node maps no field to this tag, which makes the caller skip
     * it.
     */
    private boolean setElementProperty(Object curObj, XmlMappingNode node, String tagName, String value) {
        String elementFieldName = node.getElementPropertyName(tagName);
        if (CompactStringUtils.isBlank(elementFieldName)) {
            return false;
        }
        DataMapperUtils.setProperty(curObj, elementFieldName, value);
        return true;

    }

    private boolean setAttributeProperty(Object curObj, XmlMappingNode node, String name, String value) {
        String attributeFieldName = node.getAttributePropertyName(name);
        if (CompactStringUtils.isBlank(attributeFieldName)) {
            return false;
        }
        DataMapperUtils.setProperty(curObj, attributeFieldName, value);
        return true;
    }

    private String getBufferedText() {
        return textBuffer.toString();
    }

    // checked 예외를 선언 없이 호출자에게 그대로 던진다.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast is unchecked and the original checked exception
        // propagates unwrapped. The return type lets callers write "throw".
        throw (T) thrown;
    }

}
