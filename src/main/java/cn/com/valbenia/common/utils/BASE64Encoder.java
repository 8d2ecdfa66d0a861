package cn.com.valbenia.common.utils;

import java.util.Base64;

/**
 * Base64 text of bytes (GZIPUtils.compress); Decoder.BASE64Decoder reads it back.
 */
public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
