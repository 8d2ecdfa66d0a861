// Stand-in for the old BASE64Decoder jar (Decoder.BASE64Decoder): not served by the registry; only the members this app calls.
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
    /** Decodes MIME-style base64, line breaks allowed. */
    public byte[] decodeBuffer(String encoded) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(encoded);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
