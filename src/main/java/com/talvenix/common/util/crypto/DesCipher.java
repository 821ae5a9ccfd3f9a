/*
 * Encrypts and decrypts strings with a DES key built from the class's KEY string, and passes
 * ciphertext around as lowercase hex. The constructor builds an encrypt Cipher and a decrypt
 * Cipher from the same key and keeps both for reuse. encrypt turns the string into bytes,
 * enciphers them and hex-encodes the result; decrypt reverses those steps. getInstance returns one
 * shared object, created when the class loads.
 */
package com.talvenix.common.util.crypto;

import com.sun.crypto.provider.SunJCE;

import java.security.Key;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

/**
 *
 * DES算法加密
 * <p>
 * 实现DES加解密
 * </p>
 *
 */

public class DesCipher {

    /**
     * 密码
     */
    private static String KEY = "PLACEHOLDER_DES_KEY";

    private Cipher encryptCipher = null;

    private Cipher decryptCipher = null;

    private static DesCipher INSTANCE = new DesCipher();

    private DesCipher(String key) {
        try {
            Security.addProvider(new SunJCE());
            Key k = makeKey(key.getBytes());

            encryptCipher = Cipher.getInstance("DES");
            encryptCipher.init(Cipher.ENCRYPT_MODE, k);

            decryptCipher = Cipher.getInstance("DES");
            decryptCipher.init(Cipher.DECRYPT_MODE, k);
        } catch (Exception e) {
        }
    }

    public static DesCipher getInstance() {
        return INSTANCE;
    }

    public static DesCipher newInstance(String key) {
        return new DesCipher(KEY);
    }

    private DesCipher() {
        this(KEY);
    }

    private static String bytesToHex(byte[] bytes) {
        int length = bytes.length;
        StringBuffer buff = new StringBuffer(length * 2);
        for (int i = 0; i < length; i++) {
            // Maps a signed byte into 0..255: -1 becomes 255 and prints as ff, while 10 gets a
            // leading zero as 0a.
            int b = bytes[i];
            while (b < 0) b += 256;
            if (b < 16) buff.append("0");
            buff.append(Integer.toString(b, 16));
        }
        return buff.toString();
    }

    private static byte[] hexToBytes(String hexString) {
        byte[] inBytes = hexString.getBytes();
        int length = inBytes.length;
        byte[] outBytes = new byte[length / 2];
        // Reads two characters per byte, so the input needs an even length; ff parses to 255 and
        // is cast back to byte -1.
        for (int i = 0; i < length; i += 2) {
            String s = new String(inBytes, i, 2);
            byte b = (byte) Integer.parseInt(s, 16);
            outBytes[i / 2] = b;
        }
        return outBytes;
    }

    private byte[] encryptBytes(byte[] bytes) throws BadPaddingException, IllegalBlockSizeException {
        return encryptCipher.doFinal(bytes);
    }

    public String encrypt(String str) throws BadPaddingException, IllegalBlockSizeException {
        // A null input yields an empty string rather than ciphertext.
        if (str == null) return "";
        return bytesToHex(encryptBytes(str.getBytes()));
    }

    private byte[] decryptBytes(byte[] bytes) throws BadPaddingException, IllegalBlockSizeException {
        return decryptCipher.doFinal(bytes);
    }

    public String decrypt(String str) throws BadPaddingException, IllegalBlockSizeException {
        return new String(decryptBytes(hexToBytes(str)));

    }

    /**
     * DES takes an 8-byte key, so longer input is cut to its first 8 bytes and shorter input is
     * padded with zero bytes.
     */
    private Key makeKey(byte[] keyBytes) {
        byte[] newBytes = new byte[8];
        for (int i = 0; i < keyBytes.length && i < newBytes.length; i++)
            newBytes[i] = keyBytes[i];

        return new SecretKeySpec(newBytes, "DES");
    }
}
