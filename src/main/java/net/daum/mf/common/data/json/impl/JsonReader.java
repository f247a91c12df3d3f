package net.daum.mf.common.data.json.impl;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * Gson's streaming reader plus nextCharacters(), which reads any scalar as text.
 */
public class JsonReader extends com.google.gson.stream.JsonReader {

	public JsonReader(Reader in) {
		super(in);
	}

	/**
	 * Reads the next string, number or boolean as its text, e.g. true as "true" and 1.5 as "1.5".
	 */
	public String nextCharacters() throws IOException {
		if (peek() == JsonToken.BOOLEAN) {
			return String.valueOf(nextBoolean());
		}
		return nextString();
	}
}
