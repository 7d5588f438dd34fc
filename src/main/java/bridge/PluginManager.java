/*
 * Static registry that routes script calls to plugins by name and always answers with a string,
 * turning lookup, parsing and action errors into {"error": message}.
 */
package bridge;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件管理, 脚本通过引擎的反射调用 call
 */
public class PluginManager {

    /**
     * A plain HashMap with no synchronization; registering a second plugin under the same name
     * replaces the first.
     */
    private static final Map<String, Plugin> plugins = new HashMap<>();

    public static void register(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    /**
     * 调用插件
     *
     * @param name   插件名称
     * @param action 动作
     * @param params JSON参数
     * @return 插件返回的JSON, 出错时为 {"error": 信息}
     */
    public static String call(String name, String action, String params) {
        try {
            Plugin plugin = plugins.get(name);
            if (plugin == null) {
                throw new PluginException("unknown plugin: " + name);
            }
            // Null or empty params become {}, while text that is not JSON, such as "{not json",
            // throws and gives an error reply.
            JSONObject json = TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params);
            JSONObject result = plugin.call(new PluginRequest(action, json));
            // A plugin that returns null gives an empty string, not "{}".
            return result == null ? "" : result.toString();
        } catch (PluginException | PluginCallException | JSONException e) {
            return JsonBuilder.create().putString("error", e.getMessage()).build().toString();
        }
    }
}
