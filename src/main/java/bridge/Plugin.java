/*
 * Base of bridge plugins: PluginManager finds one by getName and passes it requests; subclasses
 * override call, whose default rejects any action.
 */
package bridge;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 插件基类, 脚本通过名称和动作调用
 */
public abstract class Plugin {

    /**
     * 插件名称
     */
    public abstract String getName();

    /**
     * 执行动作, 未知的动作抛出 PluginException
     */
    public JSONObject call(@NonNull PluginRequest request)
            throws PluginException, PluginCallException {
        throw new PluginException("unknown action: " + request.action);
    }
}
