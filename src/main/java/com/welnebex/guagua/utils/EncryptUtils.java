/*
 * Hashes the UTF-8 bytes of a text and renders the digest as two hex characters per byte, so MD5
 * gives 32 characters and SHA-256 gives 64.
 */
package com.welnebex.guagua.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 摘要工具：md5 用于请求签名和缓存键；encrypt 是密码发送前的单向编码（SHA-256），
 * 明文密码从不离开设备，服务端保存并比对的也是这个编码。输出均为小写十六进制。
 */
public class EncryptUtils {

    public static String md5(String text) {
        return digest("MD5", text);
    }

    public static String encrypt(String password) {
        return digest("SHA-256", password);
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // High nibble first; & 0xF drops the sign extension, so byte -1 (0xFF) becomes
                // "ff".
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            // Checked errors are rethrown unchecked, with the algorithm named.
            throw new IllegalStateException(algorithm + " unavailable", e);
        }
    }
}
