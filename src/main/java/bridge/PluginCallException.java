/*
 * Raised when a known action fails; PluginManager returns its message as the error.
 */
package bridge;

/**
 * 插件动作执行失败
 */
public class PluginCallException
        extends Exception {

    public PluginCallException(String message) {
        super(message);
    }
}
