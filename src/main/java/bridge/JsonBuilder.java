/*
 * Fluent wrapper over one JSONObject for script replies; every put returns this builder, and build
 * returns that same object.
 */
package bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构建返回给脚本的JSON
 */
public class JsonBuilder {

    private final JSONObject json = new JSONObject();

    public static JsonBuilder create() {
        return new JsonBuilder();
    }

    public JsonBuilder putString(String key, String value) {
        return put(key, value);
    }

    public JsonBuilder putInt(String key, int value) {
        return put(key, value);
    }

    public JsonBuilder putBoolean(String key, boolean value) {
        return put(key, value);
    }

    private JsonBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject build() {
        return json;
    }
}
