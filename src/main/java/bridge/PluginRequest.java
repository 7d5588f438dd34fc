/*
 * Action and parameters passed to Plugin.call; null params become an empty JSONObject, so plugins
 * never see null.
 */
package bridge;

import org.json.JSONObject;

/**
 * 插件调用请求
 */
public class PluginRequest {

    public final String action;
    public final JSONObject params;

    public PluginRequest(String action, JSONObject params) {
        this.action = action;
        this.params = params == null ? new JSONObject() : params;
    }
}
