/*
 * Raised for an unknown plugin or action; PluginManager returns its message as the error.
 */
package bridge;

/**
 * 找不到插件或动作
 */
public class PluginException
        extends Exception {

    public PluginException(String message) {
        super(message);
    }
}
