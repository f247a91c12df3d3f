/*
 * Turns coordinates into URL-safe strings in two ways. encrypt strips each value's decimal point,
 * rewrites the digits as a number in the base of a character table, and URL-encodes the joined
 * parts. encryptCoord XORs a coordinate's bytes with the key and percent-encodes them, and decrypt
 * reverses that.
 */
package net.daum.mf.coord;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * GPS값을 Encoding 시켜주는 Helper 클래스
 * 
 *
 */
public class EncryptCoord {
	private static final Log log = LogFactory.getLog(EncryptCoord.class);

	private static final byte key[] = "".getBytes();
	private static final int keyLength = key.length;

	/**
	 * Writes a positive value in a base equal to the table length by prepending the character for
	 * each remainder. With a table "01", 5 gives remainders 1, 0, 1 and so "101"; zero or a
	 * negative value gives an empty string.
	 */
	private static String toBaseString(long decimal, String strCodeTable) {
		int base = strCodeTable.length();
		String encoded = "";
		while (decimal > 0)
		{
			long remainder = decimal % base;
			encoded = strCodeTable.charAt((int) remainder) + encoded;
			decimal = decimal / base;
		}
		return encoded;
	}
	
	/**
	 * 위도, 경도 값 입력받아 Encoding 후 반환하는 메소드.
	 * @param Latitude 위도
	 * @param Longitude 경도
	 * @return 암호화된 좌표
	 */
	public static String encrypt(double Latitude, double Longitude) {
		log.debug(String.format("latitude = %.8f, longitude = %.8f", Latitude, Longitude));
		String latitude = "" + Latitude;
		latitude = latitude.replace(".", "");
		String longitude = "" + Longitude;
		longitude = longitude.replace(".", "");
		
		if (latitude.length() < 16) {
			latitude = String.format("", latitude).replace(' ', '0');
		} else if (latitude.length() > 16) {
			// Longer digit strings keep only their first 16 characters, dropping the trailing
			// digits.
			latitude = latitude.substring(0, 16);
		}
		if (longitude.length() < 17) {
			longitude = String.format("", longitude).replace(' ', '0');
		} else if (longitude.length() > 17) {
			longitude = longitude.substring(0, 17);
		}
		log.debug(String.format("", latitude, longitude));

		String encryptX = toBaseString(Long.valueOf(latitude),
				"0123456789acbdfeghijklmnopqrstuvwxyzABCDEFGHJKILMNOPQRSTUVWXYZ~!#$^&*_+|");
		String encryptY = toBaseString(Long.valueOf(longitude),
				"0123456789acbdfeghijklmnopqrstuvwxyzABCDEFGHJKILMNOPQRSTUVWXYZ~!#$^&*_+|");
		log.debug(String.format("encryptX = %s, encryptY = %s", encryptX, encryptY));
		String u;
		try {
			// The parts are joined without a separator and URL-encoded because the table holds
			// characters such as '&', '+' and '|'. An unsupported charset yields an empty string.
			u = URLEncoder.encode(encryptX+encryptY, "utf-8");
		} catch (UnsupportedEncodingException e) {
			log.error(null, e);
			u = "";
		}
		return u;
	}

	/**
	 * 단일 좌표값을 암호화 하는 메소드
	 * @param coord 좌표
	 * @return 암호화된 좌표
	 */
	public static String encryptCoord(double coord) {
		return encryptCoord(String.valueOf(coord));
	}

	/**
	 * string 형태의 좌표를 키와 XOR 한 뒤 URL 인코딩한다.
	 * 
	 * @param coord 단일 좌표
	 * @return 암호화된 좌표
	 */
	public static String encryptCoord(String coord) {
		log.debug("encryptCoord(" + coord + ")");
		byte[] words = coord.getBytes();
		int srcLength = words.length;
		byte dest[] = new byte[srcLength];
		for (int i = 0; i < srcLength; i++) {
			// Each byte is XORed with the key byte at its index modulo the key length, so the key
			// repeats across longer input.
			dest[i] = (byte) (words[i] ^ key[i % keyLength]);
		}
		String encode = encode(dest);
		// The result is decrypted again only so it can be logged at debug level.
		log.debug("decode :" + decrypt(encode, ""));
		return encode;
	}

	/**
	 * 
	 * 인코딩된 문자열을 디코딩한다
	 * 
	 * @param decrypt 디코딩 하고자 하는 문자열
	 * @param coord0OrCoord1 키 선택 값. 현재는 어떤 값이든 같은 키를 사용한다.
	 */
	public static String decrypt(String decrypt, String coord0OrCoord1) 
	{
        byte[] KEY = key;
        int KEY_LENGTH = keyLength;
        if (coord0OrCoord1.equals("1")) {
	        KEY = key;
	        KEY_LENGTH = keyLength;
        }
		String coord = null;
		try {
			byte[] words = URLDecoder.decode(decrypt, "UTF-8").getBytes();
			int srcLength = words.length;
			byte dest[] = new byte[srcLength];
			for (int i = 0; i < srcLength; i++) {
				// XOR is its own inverse, so the same key bytes restore what encryptCoord changed.
				// An unsupported charset is logged and null is returned.
				dest[i] = (byte) (words[i] ^ KEY[i % KEY_LENGTH]);
			}
			coord = new String(dest);
		} catch (UnsupportedEncodingException e) {
			log.error(null, e);
		}
		return coord;
	}

	public static String encode(byte[] data) {
		final String safeChars = "0123456789ABCDEF";
		char c;
		StringBuilder buffer = new StringBuilder(data.length + 16);
		for (int i = 0; i < data.length; i++) {
			// The char cast sign-extends bytes above 0x7F, so 0x80 becomes U+FF80, reaches the
			// escape branch and is re-encoded through the default charset.
			c = (char) data[i];
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
					|| (c >= '0' && c <= '9') || ".-*_".indexOf(c) > -1) {
				buffer.append(c);
			} else if (c == ' ') {
				buffer.append('+');
			} else {
				char[] destChars = new char[1];
				destChars[0] = c;
				byte[] destBytes = new String(destChars).getBytes();

				for (int j = 0; j < destBytes.length; j++) {
					buffer.append('%');
					// Each byte becomes '%' followed by its high and low nibbles in uppercase hex,
					// so '/' (0x2F) is written as %2F.
					buffer.append(
							safeChars.charAt(
									(destBytes[j]
											& 0xf0) >> 4));
					buffer.append(
							safeChars.charAt(
									(destBytes[j]
											& 0x0f)));
				}
			}
		}
		return buffer.toString();
	}
}
