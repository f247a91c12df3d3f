/*
 * Front end that holds one XmlMappingNode tree and hands it to a new XmlDataMapperParser or
 * XmlDataMapperSerializer on every call, so no parsing state carries over between calls. Parsing
 * reads XML from a URL or a string and returns the root object built from the mapping, or null
 * when fetching or parsing fails. Serializing turns an object back into XML text and can write it
 * to a file via a temporary file and a rename. The serializer dereferences the tree, so it must be
 * set before serializing.
 */
package net.daum.mf.common.data.xml;

import android.util.Xml;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xmlpull.v1.XmlPullParser;

public class XmlDataMapper {

    private static Log log = LogFactory.getLog(XmlDataMapper.class);

    /**
     * This is shared by reference with each parser and serializer created; replacing it affects
     * only later calls.
     */
    private XmlMappingNode mappingNode;

    /**
     * 생성자
     */
    public XmlDataMapper() {
        setMappingNode(null);
    }

    /**
     * 생성자
     *
     * @param rootNode
     *            mapping 정보가 담긴 root node
     */
    public XmlDataMapper(XmlMappingNode rootNode) {
        setMappingNode(rootNode);
    }

    /**
     * Mapping 정보가 담긴 tree구조 설정
     *
     * @param mappingNode
     *            the mappingNode to set
     */
    public final void setMappingNode(XmlMappingNode mappingNode) {
        // It is final, so the constructors' call to it can never reach a subclass override.
        this.mappingNode = mappingNode;
    }

    /**
     * url 주소로부터 수신 받은 xml을 파싱하여 현재 mappingNode정보를 기준으로 JavaBeans Object 생성<br>
     * 내부적으로 "utf-8" 인코딩으로 대체하여 사용함.
     */
    public Object parseWithUrl(final String url) {
        // A null encoding makes the parser fall back to UTF-8.
        return new XmlDataMapperParser(mappingNode).parseWithUrl(url, null);
    }

    /**
     * url 주소로부터 수신 받은 xml을 파싱하여 현재 mappingNode정보를 기준으로 JavaBeans Object 생성<br>
     * 지정된 encoding으로 파싱한다.
     */
    public Object parseWithUrl(final String url, final String encoding) {
        return new XmlDataMapperParser(mappingNode).parseWithUrl(url, encoding);
    }
    public Object parseWithUrl(final String url, final String encoding, final String userAgent) {
        // The user agent goes to the HTTP client used by the parser; the shorter overloads pass
        // null.
        return new XmlDataMapperParser(mappingNode).parseWithUrl(url, encoding, userAgent);
    }

    /**
     * Exceptions that parseWithPullParser rethrows unchecked are caught here, so bad XML yields
     * null plus a log entry.
     */
    public Object parseString(final String strXml) {
        Object object = null;
        XmlPullParser xmlParser = Xml.newPullParser();
        XmlDataMapperParser parser = new XmlDataMapperParser(mappingNode);
        try {
            xmlParser.setInput(new StringReader(strXml));
            object = parser.parseWithPullParser(xmlParser);
        } catch (Exception ex) {
            log.error(null, ex);
        }
        return object;
    }

    /**
     * xml문서 문자열로 출력
     */
    public String serialize(Object object) {
        // This returns an empty string when the mapping root has no sub-nodes.
        String xml = new XmlDataMapperSerializer(mappingNode).serialize(object);
        log.debug("[XmlDataMapper.serialize]\nBEGIN\n" + xml + "\nEND");
        return xml;
    }

    /**
     * 문서를 같은 디렉터리의 임시 파일에 저장 후 rename을 사용하여 덮어씌운다.
     */
    public boolean serializeToFileAtomically(Object object, File file) {

        boolean result = false;

        // A target that does not exist yet is allowed; otherwise it must be writable.
        if (!file.exists() || file.canWrite()) {

            File tempFile = null;
            try {
                // The temp file sits in the target's directory so that renameTo stays within one
                // file system. A file without a parent directory gets its temp file in the default
                // temp directory.
                tempFile = File.createTempFile("daum_", ".tmp", file.getParentFile());
            } catch (IOException ie) {
                log.error(null, ie);
                return result;
            }

            FileOutputStream fos = null;
            boolean suc = false;

            try {
                fos = new FileOutputStream(tempFile);
                // getBytes uses the platform default charset to encode the XML text.
                fos.write(XmlDataMapper.this.serialize(object).getBytes());

                suc = true;
            } catch (FileNotFoundException e) {
                log.error(null, e);
            } catch (IOException ie) {
                log.error(null, ie);
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    log.error(null, e);
                    // A failed close means the temp file may be incomplete, so it is not renamed
                    // over the target.
                    suc = false;
                }
            }

            if (suc) {
                // On a failed rename the temp file is deleted so stray temp files do not pile up,
                // and the target keeps its old content.
                if (!tempFile.renameTo(file)) {
                    log.error("[serializeToFileAtomically] Cannot overwrite " + file.getAbsolutePath());

                    if (!tempFile.delete()) {
                        log.error("[serializeToFileAtomically] Cannot delete "
                                + file.getAbsolutePath());
                    }
                } else {
                    result = true;
                }
            }
        } else {
            log.error("No permission to write " + file.getAbsolutePath());
        }

        return result;
    }
} // end of class XmlDataMapper
