/*
 * Routes two bridge actions to PayManager. One takes an order string and starts payment. The other
 * takes three user fields and sets user info. Both return null, because payment results arrive
 * later as events sent by PayManager's listener. Any other action goes to the Plugin base class.
 */
package plugin.pay;

import bridge.Plugin;
import bridge.PluginCallException;
import bridge.PluginException;
import bridge.PluginRequest;

import text.PayStrings;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 支付插件
 */
public class PayPlugin
        extends Plugin {

    /**
     * 插件名称
     */
    @Override
    public String getName() {
        return PayStrings.get(-4294965273L);
    }

    @Override
    public JSONObject call(@NonNull PluginRequest request)
            throws PluginException, PluginCallException {
        String cmd = request.action;
        // The hash case selects a candidate, and equals confirms the exact action before any work
        // is done.
        switch (cmd.hashCode()) {
            // 开始一个支付请求
            case -1109843021: {
                if (!cmd.equals(PayStrings.get(-17179867161L))) {
                    break;
                }
                // optString yields an empty string for a missing key, which PayManager.startPay
                // treats as a no-op.
                String order = request.params.optString(PayStrings.get(-133143984153L));
                PayManager.startPay(order);
                return null;
            }
            // 设置用户信息
            case -234583349: {
                if (!cmd.equals(PayStrings.get(-47244638233L))) {
                    break;
                }
                String mid = request.params.optString(PayStrings.get(-158913787929L));
                String uid = request.params.optString(PayStrings.get(-176093657113L));
                String mediaSource = request.params.optString(PayStrings.get(-193273526297L));
                // The third value is passed as setUserInfo's countryCode argument. Missing keys
                // arrive as empty strings.
                PayManager.setUserInfo(mid, uid, mediaSource);
                return null;
            }
            default: {
                break;
            }
        }
        return super.call(request);
    }
}
