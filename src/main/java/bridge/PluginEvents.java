/*
 * Pushes a named event to the script, with the JSON sent as a string.
 */
package bridge;

import com.cocos.lib.JsbBridge;

import org.json.JSONObject;

/**
 * 向脚本发送事件
 */
public class PluginEvents {

    public static void send(String event, JSONObject data) {
        JsbBridge.sendToScript(event, data.toString());
    }
}
