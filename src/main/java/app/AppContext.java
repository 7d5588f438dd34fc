/*
 * Sets up the application: stores itself as the instance, registers the five bridge plugins, then
 * starts payment through PayManager with the test flag and settings read from resources.
 */
package app;

import android.app.Application;

import bridge.PluginManager;

import com.garbetra.R;

import plugin.config.ConfigPlugin;
import plugin.device.DevicePlugin;
import plugin.pay.PayManager;
import plugin.pay.PayPlugin;
import plugin.system.SystemPlugin;
import plugin.update.UpdatePlugin;

/**
 * 应用程序: 注册插件, 初始化支付SDK
 */
public class AppContext
        extends Application {

    /**
     * Set only in onCreate, so get returns null before the Application is created.
     */
    private static AppContext instance;

    public static AppContext get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // PluginManager keys each plugin by its getName, so a later plugin with the same name
        // replaces an earlier one.
        PluginManager.register(new ConfigPlugin());
        PluginManager.register(new DevicePlugin());
        PluginManager.register(new PayPlugin());
        PluginManager.register(new SystemPlugin());
        PluginManager.register(new UpdatePlugin());
        PayManager.init(this, getResources().getBoolean(R.bool.pay_test_mode),
                getString(R.string.pay_channel), getString(R.string.pay_app_name),
                getString(R.string.pay_app_id), getString(R.string.pay_app_key),
                getString(R.string.pay_api_host), getString(R.string.pay_version),
                getString(R.string.pay_code));
    }
}
