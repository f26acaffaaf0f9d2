/*
 * Checks how ApiClient encodes a request by sending a sign-in to a local HTTP listener and reading
 * back the form body's data field and the data header. With encryption type 1, both are Triple DES
 * text in CBC mode with PKCS5 padding, Base64 encoded, using the CryptoUtils key and IV. The body
 * also carries the session id and an MD5 sign over its other fields. With type 0, both are plain
 * JSON.
 */
package com.lanvito.takeoutfood.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.utils.CryptoUtils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/** The request the app's interceptors build: the form field and header it sends, encrypted and signed. */
public class ApiProtocolTest extends AppTestBase {
    /**
     * The listener's handler fills this map: the raw request body under "body" and the data header
     * under "header". Each test reads it after sendLogin returns.
     */
    private final Map<String, String> got = new HashMap<>();

    private static String decrypt(String text) throws Exception {
        Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(
                new DESedeKeySpec(CryptoUtils.getKeyBytes())), new IvParameterSpec(CryptoUtils.getIvBytes()));
        // The MIME decoder tolerates line breaks inside the Base64 text.
        return new String(c.doFinal(java.util.Base64.getMimeDecoder().decode(text)), "UTF-8");
    }

    /** Sends a sign-in through ApiClient to a local listener that keeps what arrives. */
    private JSONObject sendLogin(int encryptType) throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        HttpServer listener = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        listener.createContext("/", ex -> {
            got.put("body", new String(readAll(ex.getRequestBody()), "UTF-8"));
            got.put("header", ex.getRequestHeaders().getFirst("data"));
            // The reply only has to end the call; the tests inspect the request, not the response.
            byte[] out = "{\"errorCode\":1,\"message\":\"no\"}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        listener.start();
        try {
            prefs().edit().putString("Base_url", "http://127.0.0.1:" + listener.getAddress().getPort() + "/")
                    .putInt("ENCRY_TYPE", encryptType).putString("session_id", "s-42").commit();
            // The settings are committed before the client is rebuilt, so the rebuilt client sees
            // the new base URL, encryption type and session id.
            ApiClient.getInstance().resetInstance();
            Map<String, String> p = new LinkedHashMap<>();
            p.put("username", "13800138000");
            p.put("password", "123456");
            final Object[] out = new Object[1];
            ApiClient.getInstance().login(p).subscribe(r -> out[0] = r, e -> out[0] = e);
            // The subscriber stores either the response or the error, so the wait ends on either
            // outcome.
            waitFor("the request", () -> out[0] != null);
        } finally {
            listener.stop(0);
        }
        // The body is a single form field of the form data=..., so the prefix is cut off and the
        // value URL-decoded before any decryption.
        String data = URLDecoder.decode(got.get("body").substring("data=".length()), "UTF-8");
        return new JSONObject(encryptType == 1 ? decrypt(data) : data);
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    @Test
    public void postBodyIsEncryptedAndSignedOverItsFields() throws Exception {
        JSONObject json = sendLogin(1);
        assertEquals("13800138000", json.getString("username"));
        assertEquals("s-42", json.getString("session_id"));
        String sign = (String) json.remove("sign");
        // The sign is an MD5 of the JSON with the sign field removed, followed by a fixed salt.
        assertEquals(CryptoUtils.md5(json.toString() + "SIGN_SALT_PLACEHOLDER"), sign);
        JSONObject header = new JSONObject(decrypt(got.get("header")));
        assertTrue(header.toString(), header.has("version"));
    }

    @Test
    public void encryptionOffSendsPlainJson() throws Exception {
        JSONObject json = sendLogin(0);
        assertEquals("123456", json.getString("password"));
        assertTrue(new JSONObject(got.get("header")).has("version"));
    }
}
