/*
 * Hashes the UTF-8 bytes of the text with MessageDigest and writes each of the 16 bytes as two hex
 * digits.
 */
package cn.com.valbenia.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text, as 32 upper-case hex digits (the request signatures).
 */
public class MD5Util {

    public static String parseStrToMd5U32(String str) {
        try {
            // String.valueOf turns a null input into the text "null", so null is hashed as those
            // four characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
