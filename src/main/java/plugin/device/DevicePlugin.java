/*
 * Exposes device identifiers to the bridge. call matches the request action and, for the one known
 * action, builds a JSON object from the four DeviceIds getters. Each getter may trigger its own
 * first-time lookup. Any other action is handed to the Plugin base class.
 */
package plugin.device;

import bridge.JsonBuilder;
import bridge.Plugin;
import bridge.PluginCallException;
import bridge.PluginException;
import bridge.PluginRequest;

import text.DeviceStrings;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 设备插件
 */
public class DevicePlugin
        extends Plugin {

    /**
     * 插件名称
     */
    @Override
    public String getName() {
        return DeviceStrings.get(-4294965273L);
    }

    @Override
    public JSONObject call(@NonNull PluginRequest request)
            throws PluginException, PluginCallException {
        String command = request.action;
        // Switching on hashCode first narrows the candidates. The equals check then confirms the
        // exact action, because different strings can share a hash, and a mismatch breaks out to
        // the default path.
        switch (command.hashCode()) {
            // 获取设备信息
            case 1976349687:
                if (!command.equals(DeviceStrings.get(-30064769049L))) {
                    break;
                }
                return JsonBuilder.create()
                        .putString(DeviceStrings.get(-68719474713L), DeviceIds.getDeviceId())
                        .putString(DeviceStrings.get(-103079213081L), DeviceIds.getSerialNumber())
                        .putString(DeviceStrings.get(-150323853337L), DeviceIds.getImsi())
                        .putString(DeviceStrings.get(-184683591705L), DeviceIds.getMacAddress())
                        .build();
            default:
                break;
        }
        // Unrecognised actions, including hash collisions that fail equals, are delegated to
        // Plugin.call, so its behavior decides the result.
        return super.call(request);
    }
}
