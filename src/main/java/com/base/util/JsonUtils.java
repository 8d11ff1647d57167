package com.base.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Gson helpers: object to JSON and back.
 */
public class JsonUtils {

    /**
     * One Gson for all calls; a Gson instance can be shared across threads.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T getObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /** A JSON array read as a list of {@code clazz}. */
    public static <T> ArrayList<T> toList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        // Throws when json is not an array. Each element is read with the runtime class, so no
        // type token is needed.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }

    /** The top-level members of a JSON object; a primitive as its text, anything else as JSON. */
    public static Map<String, String> getResponseParams(String json) {
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            // A JSON null stays a null value, unlike a missing key: {"a":1.0,"b":[1]} gives a =
            // "1.0" and b = "[1]".
            map.put(entry.getKey(), value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }
}
