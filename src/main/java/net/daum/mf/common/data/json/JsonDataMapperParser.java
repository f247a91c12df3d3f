/*
 * Maps JSON onto objects by pulling tokens one at a time and following a tree of JsonMappingNode
 * entries. At each object or array start it looks up a child mapping node, instantiates that
 * node's class and attaches the instance to the current object; scalar keys are copied through the
 * node's value entries. parseWithUrl fetches the text with an HTTP GET and hands the stream to
 * parseWithJsonReader. A key stack, a stack of enclosing objects and each node's parent link move
 * in step, so that the matching close restores the outer object and node.
 */
package net.daum.mf.common.data.json;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.Stack;

import javax.net.ssl.SSLException;

import net.daum.mf.common.data.json.impl.JsonReader;
import com.google.gson.stream.JsonToken;
import net.daum.mf.common.data.xml.DataMapperUtils;
import net.daum.mf.common.io.CloseableUtils;
import net.daum.mf.common.lang.CompactStringUtils;
import net.daum.mf.common.net.WebClient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Json 파서.
 * 
 */
public class JsonDataMapperParser {

    private static Log log = LogFactory.getLog(JsonDataMapperParser.class);

    /**
     * The caller's root node, shared by every parse on this instance; each parse sets its parent
     * link through addSubNode.
     */
    private JsonMappingNode mappingNode;

    /**
     * JsonMappingNode를 입력받는 생성자.
     */
    public JsonDataMapperParser(JsonMappingNode node) {
        mappingNode = node;
    }

    /**
     * Strict mode and no user agent.
     */
    public Object parseWithUrl(String url, String enc) {
        return parseWithUrl(url, enc, null, false);
    }

    /**
     * 데이터를 요청할 url과 Json 포맷의 데이터를 파싱할 때 사용할 인코딩 문자열을 입력받는 함수.
     *
     * @param lenient legacy 모드 사용 여부
     */
    public Object parseWithUrl(String url, String enc, String userAgent, boolean lenient) {
        Object resultObj = null;
        // A null or empty encoding falls back to UTF-8.
        if (TextUtils.isEmpty(enc)) {
            enc = "UTF-8";
        }

        InputStream inputStream = null;
        try {
            WebClient webClient = new WebClient();
            webClient.setUserAgent(userAgent);
            // When the request fails, nothing is parsed and null is returned.
            if (webClient.requestGet(url)) {
                inputStream = webClient.openContentStream();
                resultObj = parseWithJsonReader(new InputStreamReader(inputStream, enc), lenient);
            }
        } catch (SSLException e) {
            log.error(null, e);
        } catch (IllegalStateException e) {
            log.error(null, e);
        } catch (IOException e) {
            log.error(null, e);
        } finally {
            CloseableUtils.closeQuietly(inputStream);
        }

        return resultObj;
    }

    /**
     * 이미 받은 데이터를 파싱할 때 사용하는 함수.
     *
     * @param lenient legacy 모드 사용 여부
     * @return 파싱 결과 객체. 파싱 중 오류가 나면 null
     */
    public Object parseWithJsonReader(Reader reader, boolean lenient) {
        // A null reader gives null at once, and no JsonReader is created.
        if (reader == null) return null;

        Object resultObj = null;
        JsonReader jsonReader = null;
        try {
            jsonReader = new JsonReader(reader);
            jsonReader.setLenient(lenient);

            JsonToken token = jsonReader.peek();
            // Holds the key for the next begin token. It starts as NAME$ROOT, so in strict mode
            // the configured node is found only if its data name is NAME$ROOT.
            String name = "NAME$ROOT";
            Stack<String> stack = new Stack<>();
            // A synthetic parent with null name, data name and class whose child is the configured
            // node, so the top level is looked up through getSubNodeWithDataName like any other
            // level.
            JsonMappingNode currentMappingNode = new JsonMappingNode(null, null, null);
            currentMappingNode.addSubNode(mappingNode);
            Object currentObj = null;
            // Created only when the first mapped object is instantiated.
            Stack<Object> nestedObjects = null;

            while (token != JsonToken.END_DOCUMENT) {
                if (token.equals(JsonToken.BEGIN_OBJECT) || token.equals(JsonToken.BEGIN_ARRAY)) {
                    // 하위 매핑 노드를 찾을 때 사용할 이름
                    String lookupName;
                    if (token.equals(JsonToken.BEGIN_OBJECT)) {
                        jsonReader.beginObject();
                        // In lenient mode the lookup key is the whole joined stack: a root object
                        // gives "{", and an array under key items then gives "{items[".
                        if (lenient) {
                            stack.push("{");
                            lookupName = joinStack(stack);
                        } else {
                            stack.push(name);
                            lookupName = name;
                        }
                    } else if (token.equals(JsonToken.BEGIN_ARRAY)) {
                        jsonReader.beginArray();
                        if (lenient) {
                            stack.push("[");
                            lookupName = joinStack(stack);
                        } else {
                            // In strict mode an array below the root is passed through without a
                            // lookup, so its objects are later looked up under the enclosing key.
                            if (!name.equals("NAME$ROOT")) {
                                token = jsonReader.peek();
                                continue;
                            }
                            lookupName = name;
                        }
                    } else {
                        lookupName = name;
                    }

                    JsonMappingNode tempMappingNode = currentMappingNode.getSubNodeWithDataName(lookupName);
                    // With no mapping, the token is only consumed; keys inside it keep matching
                    // against the current node's value entries and land on the current object.
                    if (tempMappingNode == null) {
                        token = jsonReader.peek();
                        continue;
                    }

                    // This needs an accessible no-argument constructor; otherwise
                    // InstantiationException or IllegalAccessException ends the parse with null.
                    Object tempObj = tempMappingNode.getCls().newInstance();
                    // 최초 설정 값일때
                    if (resultObj == null) {
                        nestedObjects = new Stack<>();
                        resultObj = tempObj;
                    } else {
                        DataMapperUtils.setProperty(currentObj, tempMappingNode.getName(), tempObj);
                    }

                    // json array가 오는경우 그 값을 List로 만들기 위함.
                    if (tempObj instanceof AbstractList<?>) {
                        // The exception is caught below, so a list found while already inside a
                        // list makes the whole parse return null.
                        if (name.equals("NAME$ARRAY")) {
                            CloseableUtils.closeQuietly(jsonReader);
                            throw new UnsupportedEncodingException("an array cannot contain array.");
                        }

                        // The outer key is saved, and the objects that follow are looked up under
                        // NAME$ARRAY.
                        stack.push(name);
                        name = "NAME$ARRAY";
                    }

                    // The previous object is saved so that the matching close can make it current
                    // again.
                    if (currentObj != null && !currentObj.equals(tempObj)) {
                        nestedObjects.push(currentObj);
                    }
                    // The parent link is set on every entry because the close clears it, and it is
                    // the only way back up.
                    tempMappingNode.setParentNode(currentMappingNode);
                    currentMappingNode = tempMappingNode;
                    currentObj = tempObj;
                } else if (token.equals(JsonToken.END_OBJECT)) { // json 객체 끝.
                    jsonReader.endObject();

                    // With nothing pushed there is no key to compare, so the close is only
                    // consumed.
                    if (stack.isEmpty())  {
                        token = jsonReader.peek();
                        continue;
                    }

                    String keyName;
                    // The lenient key is the path taken before "{" is popped, so it equals the
                    // lookup key built at the open.
                    if (lenient) {
                        keyName = joinStack(stack);
                        stack.pop();
                    } else {
                        keyName = stack.pop();
                    }

                    if (keyName != null && keyName.length() > 0) {
                        if (currentMappingNode != null) {
                            String currentMappingNodeName = currentMappingNode.getDataName();
                            // Only the close of the object whose node is current moves up a level;
                            // closes of unmapped objects leave the object and node as they are.
                            if (currentMappingNodeName != null && currentMappingNodeName.equals(keyName)) {

                                if (!nestedObjects.isEmpty()){
                                    currentObj = nestedObjects.pop();
                                } else {
                                    currentObj = null;
                                }

                                JsonMappingNode parent = currentMappingNode.getParentNode();
                                currentMappingNode.setParentNode(null);
                                currentMappingNode = parent;
                            }
                            // For example, after the first object in "items":[{..},{..}] closes,
                            // the second one is looked up under the same key.
                            name = keyName;
                        }
                    }

                    if (lenient) {
                        // This drops the key pushed by the NAME token: for the stack "{","a","{",
                        // the close compares "{a{" and leaves "{".
                        trimStack(stack);
                    }
                } else if (token.equals(JsonToken.END_ARRAY)) {
                    jsonReader.endArray();

                    if (lenient) {
                        // Drops the name pushed for a list, leaving this array's "[" on top, so the
                        // key equals the lookup key used at the matching begin.
                        trimStack(stack);
                        String keyName = joinStack(stack);
                        stack.pop();
                        trimStack(stack);

                        // As with objects, only a key equal to the current node's data name
                        // restores the outer object and node. In strict mode an array end is only
                        // consumed.
                        if (currentMappingNode != null && keyName != null
                                && keyName.equals(currentMappingNode.getDataName())) {
                            if (!nestedObjects.isEmpty()) {
                                currentObj = nestedObjects.pop();
                            } else {
                                currentObj = null;
                            }

                            JsonMappingNode parent = currentMappingNode.getParentNode();
                            currentMappingNode.setParentNode(null);
                            currentMappingNode = parent;
                        }
                    }
                } else if (token.equals(JsonToken.NAME)) {
                    String tempName = jsonReader.nextName();
                    JsonToken tempToken = jsonReader.peek();

                    // Scalars are read as raw text and copied only if the current node has a value
                    // entry for this key.
                    if (tempToken.equals(JsonToken.BOOLEAN)
                            || tempToken.equals(JsonToken.NUMBER)
                            || tempToken.equals(JsonToken.STRING)) {
                        String value = null;
                        value = jsonReader.nextCharacters();
                        if (value != null) {
                            setValueProperty(currentObj, currentMappingNode, tempName, value);
                        }
                    } else if (tempToken.equals(JsonToken.NULL)) {
                        jsonReader.nextNull();
                    } else {
                        // An object or array value is handled by the next begin token, which uses
                        // this key; lenient mode also adds it to the path.
                        if (lenient) {
                            stack.push(tempName);
                        }
                        name = tempName;
                    }
                } else if (token.equals(JsonToken.NULL)) {
                    jsonReader.nextNull();
                } else { // JsonToken undefined
                    log.info("unknown name");
                    if (token.equals(JsonToken.BOOLEAN)
                            || token.equals(JsonToken.NUMBER)
                            || token.equals(JsonToken.STRING)) {
                        String value = null;
                        value = jsonReader.nextCharacters();
                        if (value != null) {
                            setValueProperty(currentObj, currentMappingNode, name, value);
                        }
                    }
                }

                token = jsonReader.peek();
            }

        } catch (UnsupportedEncodingException e) {
            log.error(null, e);
            return null;
        } catch (IllegalStateException e) {
            log.error(null, e);
            return null;
        } catch (IOException e) {
            log.error(null, e);
            return null;
        } catch (NullPointerException e) {
            log.error(null, e);
            return null;
        } catch (InstantiationException e) {
            log.error(null, e);
            return null;
        } catch (IllegalAccessException e) {
            log.error(null, e);
            return null;
        } finally {
            // The reader is closed on every path, even after an early return.
            CloseableUtils.closeQuietly(jsonReader);
        }

        return resultObj;
    }

    /**
     * Concatenates the stack from bottom to top, so "{","items","[" gives "{items["; an empty
     * stack gives null.
     */
    private String joinStack(Stack<String> stack) {
        String result = null;
        if (!stack.isEmpty()) {
            Iterator<String> iter = stack.iterator();

            // Allows a guessed 16 characters per element as the initial capacity.
            final int size = stack.size() * 16;
            final StringBuilder builder = new StringBuilder(size);
            while (iter.hasNext()) {
                builder.append(iter.next());
            }

            result = builder.toString();
        }
        return result;
    }

    /**
     * Pops the top element only if it is a key name; "[" and "{" are kept, and an empty stack is
     * left as it is.
     */
    private void trimStack(Stack<String> stack) {
        if (!stack.isEmpty()) {
            String tempValue = stack.lastElement();
            if (!tempValue.equals("[") && !tempValue.equals("{")) {
                stack.pop();
            }
        }
    }

    /**
     * Looks up the value entry for this JSON key; if none exists or its name is blank, nothing is
     * set. The callers here ignore the returned flag.
     */
    private boolean setValueProperty(Object parentObj, JsonMappingNode parentNode, String name, String value) {
        String elementPropertyName = parentNode.getValuePropertyName(name);

        boolean result = false;
        if (CompactStringUtils.isBlank(elementPropertyName)) {
            result = false;
        } else {
            result = true;
            DataMapperUtils.setProperty(parentObj, elementPropertyName, value);
        }

        return result;
    }
}
