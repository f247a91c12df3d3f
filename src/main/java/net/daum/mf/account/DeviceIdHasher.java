/*
 * Turns device identifiers into MD5 hex strings used as encryption seeds, and converts between
 * byte arrays and two-digit lowercase hex.
 */
package net.daum.mf.account;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DeviceIdHasher {

    private static final Log log = LogFactory.getLog(DeviceIdHasher.class);

    private static String getWifiMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return null;
        }
        return wifiInfo.getMacAddress();
    }

    private static String md5(String value) {
        String ret = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(value.getBytes(), 0, value.getBytes().length);
            // The 16-byte digest becomes 32 hex characters; ret stays null only if MD5 is
            // unavailable.
            ret = bytesToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            log.error(null, e);
        }
        return ret;
    }

    public static String hashWifiMac(Context context) {
        // A null MAC becomes "null" through string concatenation, so without connection info this
        // equals hashNullValue.
        return md5(getWifiMacAddress(context) + "");
    }

    public static String hashNullValue() {
        return md5("null");
    }

    public static String deviceIdHash(Context context) {
        StringBuilder buff = new StringBuilder();
        String key = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Fallback when ANDROID_ID is unavailable, built from the product name so the seed is
        // still fixed for the device.
        if (key == null)
            key = "xxxx" + Build.PRODUCT + "a23456790112345b";
        buff.append(key);
        return md5(buff.toString());
    }

    public static byte[] hexToBytes(String hexData) {
        if (hexData == null || hexData.length() == 0)
            return null;
        // An odd length drops the last character, e.g. "0a1" gives one byte 0x0a; a pair that is
        // not valid hex becomes 0 and is logged.
        byte[] bytesData = new byte[hexData.length() / 2];

        for (int i = 0; i < bytesData.length; i++) {
            bytesData[i] = (byte) parseIntOrDefault(hexData.substring(i * 2, (i * 2) + 2), 16, 0);
        }
        return bytesData;
    }

    public static String bytesToHex(byte[] bytesData) {
        StringBuffer buff = new StringBuffer(bytesData.length * 2);
        for (int i = 0; i < bytesData.length; i++) {
            // Pads values below 0x10 so each byte takes exactly two characters, e.g. 0x0a becomes
            // "0a", which keeps the pairs aligned for hexToBytes.
            if ((bytesData[i] & 0xff) < 0x10)
                buff.append("0");
            buff.append(Long.toString(bytesData[i] & 0xff, 16));
        }
        return buff.toString();
    }

    private static int parseIntOrDefault(String s, int radix, int defVal) {
        try {
            return Integer.parseInt(s, radix);
        } catch (Exception e) {
            log.error(null, e);
        }
        return defVal;
    }
}
