package com.telrilio.base.utils;

import java.nio.charset.Charset;

/**
 * Wraps a text for the server, as the SMS-code request does with the current time. The app holds no
 * public key, so no RSA is done: the text is sent as its Base64 (UTF-8 bytes).
 */
public class Rsa {

    public static String encryptByPublic(String text) {
        return Base64.encode(text.getBytes(Charset.forName("UTF-8")));
    }
}
