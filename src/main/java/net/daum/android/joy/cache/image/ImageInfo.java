/*
 * Looks up an image's real name from a companion info document. fetchRealName rewrites an /image/
 * or /original/ URL to its /info/ form and sends a GET for it. It passes the body to
 * parseRealName, which scans the XML for the text of the property whose name attribute is
 * realname. toOriginalUrl rewrites /image/ to /original/ so the full image can be fetched.
 */
package net.daum.android.joy.cache.image;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ImageInfo {
	private static final Logger logger = LoggerFactory.getLogger(ImageInfo.class);

	/**
	 * info 에서 realname 을 가져온다.
	 */
	public static String fetchRealName(String url) {
		// The result is null for a URL with neither segment or when the request throws. It is an
		// empty string for a non-200 or body-less response, and otherwise whatever parseRealName
		// returns.
		String result = null;
		if (url.contains("/image/") || url.contains("/original/")) {
			result = "";

			HttpParams httpParams = new BasicHttpParams();
			httpParams.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET,
					"UTF-8");
			httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
					5000);
			httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);

			HttpClient client = new DefaultHttpClient(httpParams);
			try {
				// Example: a path /x/image/a.jpg becomes /x/info/a.jpg, and /x/original/a.jpg
				// becomes the same.
				String imageInfoUrl = url.replace("/image/", "/info/").replace(
						"/original/", "/info/");
				logger.debug("imageInfoUrl - " + imageInfoUrl);

				HttpGet get = new HttpGet(imageInfoUrl);
				HttpResponse response = client.execute(get);
				int responseCode = response.getStatusLine().getStatusCode();

				if (responseCode == HttpStatus.SC_OK
						&& response.getEntity() != null) {
					result = parseRealName(response.getEntity().getContent());
				}
			} catch (Exception e) {
				result = null;
			}
		}
		return result;
	}

	/*
	 * name 이 realname 인 property 의 텍스트만 가져옵니다.
	 */
	public static String parseRealName(InputStream inputStream) {
		// Stays empty when no realname property is found or when parsing throws.
		String result = "";
		try {
			String element = "";
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {

				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					// element holds the name attribute of the last start tag if that tag is
					// property, and is empty otherwise. A TEXT event while it equals realname
					// returns that text.
					if (parser.getName().equals("property")) {
						element = parser.getAttributeValue(null, "name");
					} else {
						element = "";
					}
					break;

				case XmlPullParser.TEXT:
					if ("realname".equals(element)) {
						// The first matching TEXT event returns at once, so the rest of the
						// document is not read.
						return parser.getText();
					}
					break;

				case XmlPullParser.END_TAG:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			result = "";
		} catch (IOException e) {
			result = "";
		} catch (Exception e) {
			result = "";
		}
		return result;
	}

	/**
	 * capture 대상 url 을 original 원본을 가져올 수 있는 url 로 변경한다.
	 * 
	 * <pre>
	 * "/image/" -> "/original/"
	 * </pre>
	 */
	public static String toOriginalUrl(String url) {
		return url.replace("/image/", "/original/");
	}
}
