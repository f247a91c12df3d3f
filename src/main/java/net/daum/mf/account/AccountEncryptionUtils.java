/*
 * Encrypts strings with AES under a key derived from a seed string and returns the ciphertext as
 * lowercase hex, seeding it here with the device-ID hash from DeviceIdHasher. Decryption retries
 * with the Wi-Fi MAC hash and then the hash of "null", so data encrypted under any of those seeds
 * can be read back, and null signals that every attempt failed.
 */
package net.daum.mf.account;

import android.content.Context;
import android.text.TextUtils;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class AccountEncryptionUtils {

    private static final Log log = LogFactory.getLog(AccountEncryptionUtils.class);

    private AccountEncryptionUtils() {
    }

    public static String getEncryptedData(Context context, String data) {
        // Null or empty input yields null, and so does any encryption failure inside encryptAes.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        String key = DeviceIdHasher.deviceIdHash(context);
        String encryptedData = encryptAes(data, key);
        return encryptedData;
    }

    public static String getDecryptedData(Context context, String encryptedData) {
        if (TextUtils.isEmpty(encryptedData)) {
            return null;
        }

        String key = DeviceIdHasher.deviceIdHash(context);
        String decryptedData = decryptAes(encryptedData, key);
        // A wrong key normally fails the padding check, so decryptAes returns null and the next
        // seed is tried.
        if (decryptedData == null)
            decryptedData = decryptAes(encryptedData, DeviceIdHasher.hashWifiMac(context));
        if (decryptedData == null)
            decryptedData = decryptAes(encryptedData, DeviceIdHasher.hashNullValue());
        if (decryptedData == null) {
            log.error("can`t decrypt password.");
        }
        return decryptedData;
    }

    /**
     * Seeding SHA1PRNG before it produces output makes the key generator deterministic, so the
     * same seed gives the same 128-bit key in encrypt and decrypt. If the algorithm is missing,
     * the empty array is returned, SecretKeySpec rejects it, and the callers' catch blocks turn
     * that into null.
     */
    private static byte[] deriveAesKey(byte[] seed) {
        byte[] key = {};

        try {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            SecureRandom sr;
            try {
                sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
            } catch (NoSuchProviderException e) {
                // Runtimes without the "Crypto" provider: the JDK's SHA1PRNG, also fixed by its seed.
                sr = SecureRandom.getInstance("SHA1PRNG", "SUN");
            }
            sr.setSeed(seed);

            kgen.init(128, sr);
            SecretKey skey = kgen.generateKey();
            key = skey.getEncoded();
        } catch (NoSuchAlgorithmException e) {
            log.error(null, e);
        } catch (NoSuchProviderException e) {
            log.error(null, e);
        }

        return key;
    }

    public static String encryptAes(String data, String seed) {
        String encryptedData = null;

        try {
            SecretKeySpec skeySpec = new SecretKeySpec(deriveAesKey(seed.getBytes()), "AES");

            // Bare "AES" uses the provider default, usually ECB with PKCS5 padding: the 3 bytes of
            // "abc" pad to one 16-byte block, which becomes 32 hex characters.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(data.getBytes());
            encryptedData = DeviceIdHasher.bytesToHex(encrypted);
        } catch (Exception e) {
            log.error(null, e);
        }
        return encryptedData;
    }

    public static String decryptAes(String encryptedData, String seed) {
        String ret = null;

        try {
            SecretKeySpec skeySpec = new SecretKeySpec(deriveAesKey(seed.getBytes()), "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] original = cipher.doFinal(DeviceIdHasher.hexToBytes(encryptedData));

            ret = new String(original);
        } catch (BadPaddingException e) {
            log.error(null, e);
            ret = null;
        } catch (Exception e) {
            log.error(null, e);
            ret = null;
        }

        return ret;
    }
}
