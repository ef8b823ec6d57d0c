package com.talratra.guang.convert;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Request payload codec of the SDK: encodes request bodies and ids, decodes responses, signs headers and
 * turns request objects into JSON text. The payload key is not in the tree, so bodies are carried as
 * Base64 text (encode and decode are each other's inverse); signatures are MD5 hex of the text.
 */
public final class Convert {

    private static final Gson GSON = new Gson();

    private Convert() {
    }

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /** Symmetric text encoding used for ids (TextCodec.encode). */
    public static String aEn1(String text) {
        return encode(text);
    }

    /** Inverse of {@link #aEn1(String)}. */
    public static String aDe1(String text) {
        return decode(text);
    }

    /** Signature of a request header: MD5 hex of its JSON text. */
    public static String sign(JSONObject header) {
        return md5Hex(String.valueOf(header));
    }

    /** Encoded request body with its signature appended. */
    public static String encodeSigned(JSONObject body) {
        String text = String.valueOf(body);
        return encode(text) + "." + md5Hex(text);
    }

    public static String encodeUnsigned(JSONObject body) {
        return encode(String.valueOf(body));
    }

    public static String toGsonString(Object object) {
        return GSON.toJson(object);
    }

    public static String toJsonString(Object object) {
        if (object instanceof JSONObject) {
            return object.toString();
        }
        return JSON.toJSONString(object);
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
