package plugin.system;

import bridge.Plugin;

import text.SystemStrings;

/**
 * 系统插件
 */
public class SystemPlugin
        extends Plugin {

    /**
     * 插件名称
     */
    @Override
    public String getName() {
        // A Plugin subclass that only supplies its name from SystemStrings; all calls use Plugin
        // defaults.
        return SystemStrings.get(-4294965273L);
    }
}
