// Stand-in for the HMS agent SDK: SHA256withRSA signs over a request's
// or result's plain fields (name=value, sorted by name, joined by '&', the sign field left out).
// Keys are base64: PKCS#8 private, X.509 public.
package com.huawei.android.hms.agent.pay;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

public final class PaySignUtil {
    private PaySignUtil() {
    }

    public static String getStringForSign(Object request) {
        Map<String, String> fields = new TreeMap<>();
        try {
            for (Field f : request.getClass().getDeclaredFields()) {
                Object v = f.get(request);
                boolean plain = v instanceof String || v instanceof Number || v instanceof Boolean;
                if (plain && !Modifier.isStatic(f.getModifiers()) && !f.getName().equals("sign")) {
                    fields.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return content.toString();
    }

    /** The base64 signature of content, or null when the key is not a base64 PKCS#8 RSA key. */
    public static String rsaSign(String content, String privateKey) {
        try {
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the result's sign field verifies over its other fields with publicKey. */
    public static boolean checkSign(Object result, String publicKey) {
        try {
            String sign = (String) result.getClass().getField("sign").get(result);
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
            signature.update(getStringForSign(result).getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }
}
