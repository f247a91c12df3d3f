package net.daum.mf.common.data.json;

import java.io.StringReader;

/**
 * Json 으로 응답이 넘어오는 경우에 그 결과를 Object 형태로 유지해주는 Mapping 클래스
 * 
 */
public class JsonDataMapper {

    private JsonMappingNode mappingNode;

    /**
     * JsonMappingNode를 입력받는 생성자.
     */
    public JsonDataMapper(JsonMappingNode node) {
        // Each call builds a new parser, so calls share only this mapping tree. Parsing rewrites
        // parent links in it, so one mapper should not parse on two threads at once.
        setMappingNode(node);
    }

    /**
     * 파싱에 사용할 매핑 노드를 설정한다.
     */
    final public void setMappingNode(JsonMappingNode mappingNode) {
        this.mappingNode = mappingNode;
    }

    /**
     * Get방식의 request로 데이터를 요청하는 함수.
     */
    public Object parseWithUrl(String url) {
        // Uses UTF-8 and strict mode with the user agent left null.
        return new JsonDataMapperParser(mappingNode).parseWithUrl(url, null);
    }

    /**
     * 데이터를 요청할 url과 Json 포맷의 데이터를 파싱할 때 사용할 인코딩 문자열을 입력받는 함수.
     *
     * @param lenient legacy 모드 사용 여부
     */
    public Object parseWithUrl(String url, String enc, boolean lenient) {
        return new JsonDataMapperParser(mappingNode).parseWithUrl(url, enc, null, lenient);
    }

    /**
     * 데이터를 요청할 url과 Json 포맷의 데이터를 파싱할 때 사용할 인코딩 문자열을 입력받는 함수.
     *
     * @param lenient legacy 모드 사용 여부
     */
    public Object parseWithUrl(String url, String enc, String userAgent, boolean lenient) {
        return new JsonDataMapperParser(mappingNode).parseWithUrl(url, enc, userAgent, lenient);
    }

    /**
     * 이미 받은 데이터를 파싱할 때 사용하는 함수.
     *
     * @param jsonString Json 포맷의 문자열
     * @param lenient legacy 모드 사용 여부
     */
    public Object parseString(String jsonString, boolean lenient) {
        // Errors during parsing give null rather than an exception.
        return new JsonDataMapperParser(mappingNode).parseWithJsonReader(new StringReader(jsonString), lenient);
    }
}
