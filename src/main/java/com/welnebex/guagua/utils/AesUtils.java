/*
 * Encrypts a text in one call and returns Base64 text; any failure is rethrown unchecked.
 */
package com.welnebex.guagua.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密：AES/ECB/PKCS5Padding，密钥为 16 个字符（AES-128，UTF-8 字节），密文为不换行的 Base64 文本。
 * 请求参数以 encrypt 加密后放入 data；服务端用同一密钥解密。
 */
public class AesUtils {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String key, String plaintext) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // Padding always adds 1 to 16 bytes, so 5 plaintext bytes give 16 cipher bytes (24
            // Base64 characters) and 16 plaintext bytes give 32 (44 characters).
            return Base64.getEncoder().encodeToString(cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }
}
