/* Replacement for the repackaged sun.misc BASE64 encoder (Decoder.BASE64Encoder): only the members this app calls; hands on to java.util.Base64. */
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder {
    /** Base64 in lines of 76 characters, as sun.misc's encoder writes it. */
    public String encode(byte[] data) {
        return new String(Base64.getMimeEncoder(76, new byte[]{'\n'}).encode(data), StandardCharsets.US_ASCII);
    }
}
