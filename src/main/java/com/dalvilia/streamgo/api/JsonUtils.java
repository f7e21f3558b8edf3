package com.dalvilia.streamgo.api;

import java.util.Locale;

public class JsonUtils {
    private static c.a.a.k logger = LoggerFactory.getLogger(JsonUtils.class);
    /**
     * Returns null when parsing throws. The exception is passed to the logger and not rethrown,
     * and the full input text is logged on every call.
     */
    public static Object fromJson(String s, Class type) {
        com.a.a.r gsonBuilder = new com.a.a.r();
        gsonBuilder.a();
        com.a.a.k gson = gsonBuilder.b();
        Object result = null;
        try {
            logger.a(String.format(Locale.CHINA, "json:%s class:%s", s, type.getName()));
            result = gson.a(s, type);
        } catch (Exception e) {
            logger.a(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Returns "" for a null object or when serialising throws.
     */
    public static String toJson(Object object) {
        if (object == null) return "";
        String json = "";
        com.a.a.r gsonBuilder = new com.a.a.r();
        gsonBuilder.a();
        com.a.a.k gson = gsonBuilder.b();
        try {
            json = gson.a(object);
        } catch (Exception e) {
            logger.a(e.getMessage(), e);
        }
        return json;
    }
}
