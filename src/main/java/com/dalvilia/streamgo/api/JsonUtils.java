/*
 * Gson wrappers that build a fresh Gson on every call with HTML escaping disabled, so characters
 * such as <, > and = appear literally in the JSON. Failures are logged and turned into null or ""
 * instead of being thrown.
 */
package com.dalvilia.streamgo.api;

import java.util.Locale;

public class JsonUtils {
    private static org.apache.log4j.Logger logger = LoggerFactory.getLogger(JsonUtils.class);
    /**
     * Returns null when the text cannot be parsed into the given type.
     */
    public static <T> T fromJson(String s, Class<T> type) {
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        com.google.gson.Gson gson = gsonBuilder.create();
        T result = null;
        try {
            // Logged at debug level, below the ERROR root level that LoggerFactory configures, so
            // this line reaches the file only if that configuration changes.
            logger.debug(String.format(Locale.CHINA, "json:%s class:%s", s, type.getName()));
            result = gson.fromJson(s, type);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return result;
    }

    public static String toJson(Object object) {
        // A null object gives "", the same value as a serialization failure.
        if (object == null) return "";
        String json = "";
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        com.google.gson.Gson gson = gsonBuilder.create();
        try {
            json = gson.toJson(object);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return json;
    }
}
