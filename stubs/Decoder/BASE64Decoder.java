/* Replacement for the repackaged sun.misc BASE64 decoder (Decoder.BASE64Decoder): only the members this app calls; hands on to java.util.Base64. */
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
    /** Decodes Base64 text; line breaks and other non-alphabet characters are skipped. */
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
