// Stand-in for the game engine's GlobalObject (the engine is not rebuilt here):
// it only keeps the current activity.
package com.cocos.lib;

import android.app.Activity;

public class GlobalObject {

    private static Activity activity;

    public static void setActivity(Activity activity) {
        GlobalObject.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }
}
