/*
 * Starts AppActivity under Robolectric, checks that AppContext and GlobalObject hold the live
 * objects, then calls PluginManager with bad input to confirm that every error comes back as error
 * JSON rather than an exception.
 */
package com.garbetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.AppContext;

import bridge.PluginManager;

import com.cocos.lib.GlobalObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plugin.update.UpdatePlugin;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startsAndAnswersTheScriptThroughTheBridge() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Passing proves Robolectric created AppContext as the application before the activity.
        assertSame(AppContext.get(), activity.getApplication());
        assertSame(activity, GlobalObject.getActivity());

        String update = new UpdatePlugin().getName();
        // Empty params parse to {}, so the plugin itself rejects this action; on the next line the
        // params fail to parse before the plugin is reached.
        assertTrue(new JSONObject(PluginManager.call(update, "noSuchAction", "")).has("error"));
        assertTrue(new JSONObject(PluginManager.call(update, "noSuchAction", "{not json")).has("error"));
        assertEquals("unknown plugin: noSuchPlugin",
                new JSONObject(PluginManager.call("noSuchPlugin", "noSuchAction", "{}")).getString("error"));
    }
}
