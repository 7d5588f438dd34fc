/*
 * A Plugin subclass that only supplies its name from ConfigStrings; every other call falls through
 * to the Plugin base class.
 */
package plugin.config;

import bridge.Plugin;

import text.ConfigStrings;

/**
 * 配置插件
 */
public class ConfigPlugin
        extends Plugin {

    /**
     * 插件名称
     */
    @Override
    public String getName() {
        return ConfigStrings.get(-4294965273L);
    }
}
