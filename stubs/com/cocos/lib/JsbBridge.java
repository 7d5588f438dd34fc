// Stand-in for the game engine's script bridge (the engine is not rebuilt here):
// what the app sends to the script goes to the callback that the script side set.
package com.cocos.lib;

public class JsbBridge {

    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    private static ICallback callback;

    public static void setCallback(ICallback callback) {
        JsbBridge.callback = callback;
    }

    /**
     * In Cocos, sendToScript goes natively to the script, and the callback receives only calls
     * made by the script; this stub hands the data to the callback instead.
     */
    public static void sendToScript(String arg0, String arg1) {
        if (callback != null) {
            callback.onScript(arg0, arg1);
        }
    }
}
