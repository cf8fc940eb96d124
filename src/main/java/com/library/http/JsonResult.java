/*
 * Response envelope holding a string status code, a message and a payload, where only code "1"
 * counts as success. The typed getters run the payload through JsonUtil's Gson tree again, so a
 * payload parsed without concrete type information can still be read as a concrete class.
 */
package com.library.http;

import com.google.gson.reflect.TypeToken;

/**
 * 自定义Json数据解析类
 */

public class JsonResult<T> {
    public String code;
    public String message;
    public T object;

    public JsonResult() {
    }

    public JsonResult(String code, String message, T object) {
        this.code = code;
        this.message = message;
        this.object = object;
    }

    /**
     * This method's own T shadows the class parameter, so the result type comes from cls rather
     * than from the payload's declared type.
     */
    public <T> T get(Class<T> cls) {
        return JsonUtil.fromObject(object, cls);
    }

    public <T> T get(TypeToken<T> typeToken) {
        return JsonUtil.fromObject(object, typeToken);
    }

    /**
     * @param cls 当object为null时，不进行解析
     */
    public <T> T getDecrypt(Class<T> cls) {
        // Guards against converting a missing payload; get itself does no null check.
        if (object == null)
            return null;

        return this.get(cls);
    }

    /**
     * @param typeToken 当object为null时，不进行解析
     */
    public <T> T getDecrypt(TypeToken<T> typeToken) {
        if (object == null)
            return null;

        return this.get(typeToken);
    }

    public boolean isOk() {
        if ("1".equals(code)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * @return 返回object的字符串形式
     */
    public String getObject() {
        return String.valueOf(object);
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }

    /**
     * Parses with the raw class, so object ends up as whatever Gson builds for an untyped field
     * (maps, lists or primitives); read it back through get.
     */
    public static JsonResult fromString(String jsonString) {
        if (jsonString == null)
            return null;

        return JsonUtil.fromJson(jsonString, JsonResult.class);
    }

    public static JsonResult fail() {
        // Built locally with code "-1", so isOk reports false.
        return new JsonResult("-1", "网络连接不可用，请稍后重试", null);
    }
}
