/*
 * Hashes text as UTF-8 with MD5 and returns the digest as 32 lowercase hex characters.
 */
package com.garvirex.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * 计算MD5摘要
     *
     * @param text 文本
     * @return 小写十六进制的MD5摘要
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder result = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0–255 keeps two digits per byte: the first digest byte of "abc" is
                // -112, which becomes 0x90 and prints as "90".
                result.append(String.format("%02x", b & 0xff));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            // Null means the runtime has no MD5; a caller that compares against it gets no match.
            return null;
        }
    }
}
