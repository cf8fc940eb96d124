/*
 * Shared JSON helpers built on one static Gson instance, plus typed lookups in generic maps and a
 * single-key lookup through org.json. The fromJson overloads return null for empty input and for
 * malformed JSON instead of throwing. The fromObject and toMap methods convert an already parsed
 * value by serializing it to a tree and deserializing that tree into the target type. The map
 * getters tolerate Gson's habit of parsing every JSON number as a Double.
 */
package com.library.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.library.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json工具类
 */

public class JsonUtil {
    private static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Returns the element as a JsonObject directly, so JsonObject fields are kept as raw
        // trees; a non-object value there fails in getAsJsonObject.
        gsonBuilder.registerTypeAdapter(JsonObject.class, new JsonDeserializer<Object>() {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                return json.getAsJsonObject();
            }
        });

        // With HTML escaping off, characters such as < and = are written literally instead of as
        // unicode escapes.
        gson = gsonBuilder.disableHtmlEscaping().create();
    }

    public static String toJson(Object data) {
        if (data == null)
            return null;
        return gson.toJson(data);
    }

    /**
     * 非泛形类型使用
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        // Returns null both for empty input and for malformed JSON; the exception is only printed.
        if (StringUtil.isEmpty(json) || cls == null)
            return null;

        T t = null;
        try {
            t = gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return t;
    }

    /**
     * 泛形类型使用
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        if (StringUtil.isEmpty(json) || typeToken == null)
            return null;

        T t = null;
        try {
            // Unlike the Class overload, a parse failure here is swallowed without any log.
            t = gson.fromJson(json, typeToken.getType());
        } catch (JsonSyntaxException e) {
            // 解析失败时返回null
        }

        return t;

    }

    public static <T> T fromJson(String json, Type type) {
        if (StringUtil.isEmpty(json) || type == null)
            return null;

        T t = null;
        try {
            t = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }

        return t;
    }

    /**
     * 将JsonObject转成Map<String, Object> map类型
     *
     * @param json JsonObject
     */
    public static Map<String, Object> toMap(Object json) {
        // Gson reads a Map target with untyped values, so every number comes back as a Double:
        // {"id":5} gives id = 5.0.
        JsonElement jsonElement = gson.toJsonTree(json);
        return gson.fromJson(jsonElement, Map.class);
    }

    /**
     * JsonObject转成普通类
     */
    public static <T> T fromObject(Object json, Class<T> cls) {
        // Converts an already parsed value, such as a map payload, into cls by serializing it to a
        // tree and deserializing that tree.
        JsonElement jsonElement = gson.toJsonTree(json);
        return gson.fromJson(jsonElement, cls);
    }

    /**
     * JsonObject转成普通类
     */
    public static <T> T fromObject(Object json, TypeToken<T> typeToken) {
        JsonElement jsonElement = gson.toJsonTree(json);
        return gson.fromJson(jsonElement, typeToken.getType());
    }


    /**
     * 返回一个map
     */
    public static Map<String, Object> getMap(Map<String, Object> map, String key) {
        if (map == null || key == null) {
            return null;
        }
        Object obj = map.get(key);
        // Returns null when the value exists but is not a map, just as when it is missing.
        return obj instanceof Map ? (Map<String, Object>) obj : null;
    }


    /**
     * 解析Long
     *
     * @param map 兼容Double
     */
    public static Long getLong(Map<String, Object> map, String key) {
        if (map == null || key == null) {
            return null;
        }

        Object obj = map.get(key);
        if (obj == null) {
            return null;
        }

        // Handles the Double values Gson produces by truncating, so 5.0 gives 5 and 5.9 gives 5; a
        // string such as "12" is parsed, while "abc" gives null.
        if (obj instanceof Number) {
            return ((Number) obj).longValue();
        } else {
            try {
                return Long.parseLong(String.valueOf(obj));
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }


    /**
     * 返回一个List
     */
    public static List<Long> getLongList(Map<String, Object> map, String key) {
        if (map == null || key == null) {
            // Collections.EMPTY_LIST is shared and immutable, so callers must not add to the
            // result.
            return Collections.EMPTY_LIST;
        }
        Object obj = map.get(key);
        if (obj == null) {
            return Collections.EMPTY_LIST;
        }

        if (obj instanceof List) {
            List list = (List) obj;
            List<Long> data = new ArrayList<>();
            for (Object object : list) {
                // Non-numeric elements are silently dropped, so [1, "2", 3.0] yields [1, 3].
                if (object instanceof Number) {
                    data.add(((Number) object).longValue());
                }
            }

            return data;
        } else {
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * Looks up one top-level key; invalid JSON, a non-object top level or a missing key all give
     * null, while a JSON null value comes back as org.json's NULL marker.
     */
    public static Object findObject(String jsonStr, String key) {
        if (StringUtil.isEmpty(jsonStr) || StringUtil.isEmpty(key)) {
            return null;
        }
        JSONObject jsonObject;
        Object value = null;
        try {
            jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(key)) {
                value = jsonObject.get(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

}
