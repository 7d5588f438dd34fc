/*
 * Bridges the payment SDK to the JS plugin layer. init configures the SDK once, and setUserInfo
 * forwards the user identity. startPay parses an order JSON into the static currentOrder, then
 * launches payment on the UI thread with request code 996. The hosting activity must forward
 * onActivityResult here. Only request code 996 with a stored order is passed to
 * PaymentClient.handleActivityResult, which reports back through payListener. Each listener
 * callback emits a PluginEvents event carrying a status string and transaction data. All state is
 * static, so only one order is tracked at a time, and a new startPay replaces it.
 */
package plugin.pay;

import payment.PaymentClient;
import payment.PaymentListener;
import payment.PaymentSetup;

import payconfig.PayConfig;

import bridge.JsonBuilder;
import bridge.PluginEvents;

import text.PayStrings;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.cocos.lib.GlobalObject;
import com.google.gson.Gson;
import com.sfhw.yapsdk.yap.model.TranError;
import com.sfhw.yapsdk.yap.model.TranOdr;

public class PayManager {

    /**
     * A single shared listener instance. Each callback sends one event whose name and JSON keys
     * are PayStrings entries, with the transaction id taken from the SDK arguments. onSuccess
     * differs and reads it from currentOrder instead.
     */
    private static final PaymentListener payListener = new PaymentListener() {
        @Override
        public void onResult(String outTradeNo, String tranId) {
            PluginEvents.send(PayStrings.get(-871878359065L),
                    JsonBuilder.create().putString(PayStrings.get(-944892803097L), PayStrings.get(-974957574169L)).putString(PayStrings.get(-1009317312537L), outTradeNo).putString(PayStrings.get(-1047972018201L), tranId).build());
        }

        @Override
        public void onPending(String tranId) {
            PluginEvents.send(PayStrings.get(-1305670055961L),
                    JsonBuilder.create().putString(PayStrings.get(-1378684499993L), PayStrings.get(-1408749271065L)).putString(PayStrings.get(-1494648616985L), tranId).build());
        }

        @Override
        public void onFailure(String tranId, TranError error) {
            // A null error is mapped to code -1 and a fixed PayStrings message, so the event
            // always carries both fields.
            int code = error == null ? -1 : error.getCode();
            String msg = error == null ? PayStrings.get(-425201760281L) : error.getMsg();
            PluginEvents.send(PayStrings.get(-459561498649L),
                    JsonBuilder.create().putString(PayStrings.get(-532575942681L), PayStrings.get(-562640713753L)).putString(PayStrings.get(-588410517529L), tranId).putInt(PayStrings.get(-627065223193L), code).putString(PayStrings.get(-665719928857L), msg).build());
        }

        @Override
        public void onSuccess(String channelResult) {
            // The success callback depends on currentOrder still being set. If it is null, no
            // query is made and no event is sent.
            TranOdr currentOrder = getCurrentOrder();
            if (currentOrder == null) {
                return;
            }
            String mid = currentOrder.getMid();
            String uid = currentOrder.getUid();
            String tranId = currentOrder.getmOdrId();
            String amount = currentOrder.getTranAmt();
            // The order query runs on the UI thread via the Cocos activity, while the success
            // event below is sent right away, without waiting for the query.
            GlobalObject.getActivity().runOnUiThread(() -> {
                PaymentClient.getInstance().queryOrder(GlobalObject.getActivity(), mid, uid, tranId);
            });

            PluginEvents.send(PayStrings.get(-1082331756569L),
                    JsonBuilder.create().putString(PayStrings.get(-1155346200601L), PayStrings.get(-1185410971673L)).putString(PayStrings.get(-1219770710041L), tranId).putString(PayStrings.get(-1258425415705L), amount).build());
        }

        @Override
        public void onCancel(String tranId) {
            PluginEvents.send(PayStrings.get(-700079667225L),
                    JsonBuilder.create().putString(PayStrings.get(-773094111257L), PayStrings.get(-803158882329L)).putString(PayStrings.get(-833223653401L), tranId).build());
        }
    };

    /**
     * Set only by startPay and read by onActivityResult, onSuccess and the startPay runnable. A
     * later startPay overwrites it even if an earlier payment has not finished.
     */
    private static TranOdr currentOrder;
    private static final String prefix = PayStrings.get(-352187316249L);

    static TranOdr getCurrentOrder() {
        return currentOrder;
    }

    /**
     * 初始化支付SDK
     */
    public static void init(Application application, boolean useTest,
                               String channelName, String appName, String appId,
                               String appKey, String apiHost, String version, String code) {
        // Each optional setting is applied only when non-empty, so null or empty arguments leave
        // the builder's own value in place. Any exception is printed and swallowed, so init never
        // throws.
        try {
            PayConfig.Builder builder = new PayConfig.Builder();

            if (!TextUtils.isEmpty(appName)) {
                builder.setAppName(appName);
            }
            if (!TextUtils.isEmpty(appId)) {
                builder.setAppId(appId);
            }
            if (!TextUtils.isEmpty(appKey)) {
                builder.setAppKey(appKey);
            }
            if (!TextUtils.isEmpty(apiHost)) {
                builder.setApiHost(apiHost);
            }
            if (!TextUtils.isEmpty(version)) {
                builder.setVersion(version);
            }
            if (!TextUtils.isEmpty(code)) {
                builder.setCode(code);
            }

            // The SDK is initialised before test mode is set. If init throws, setTestMode is
            // skipped along with it.
            PaymentSetup.init(application, builder.build(), channelName);

            PaymentClient.getInstance().setTestMode(useTest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置用户信息
     */
    public static void setUserInfo(String mid, String uid, String countryCode) {
        try {
            // Exceptions from the SDK are printed and swallowed, so the caller gets no failure
            // signal.
            PaymentClient.getInstance().setUserInfo(mid, uid, countryCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收回调
     *
     * @param requestCode 拉起支付的请求编号
     * @param resultCode  支付的结果
     * @param data        附加在活动的数据
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes, or results that arrive with no stored order, are
        // ignored. The 996 here must match the code used in startPay.
        if (requestCode == 996 && currentOrder != null) {
            PaymentClient.handleActivityResult(currentOrder.mOdrId, requestCode, resultCode, data, payListener);
        }
    }

    /**
     * 通过订单字符串拉起支付
     * @param orderJson 订单字符串
     */
    public static void startPay(String orderJson) {
        if (TextUtils.isEmpty(orderJson)) {
            return;
        }
        try {
            // If fromJson throws, the previous currentOrder stays in place. If the parse returns
            // null or setCountry throws, the new value is already stored before the catch returns.
            currentOrder = new Gson().fromJson(orderJson, TranOdr.class);
            currentOrder.setCountry(PayStrings.get(-339302414361L));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The runnable reads getCurrentOrder when it runs, not when it is posted. If startPay is
        // called again before it runs, it uses the newer order. updateUserInfo is called before
        // startPay so the SDK has the order's mid and uid first.
        GlobalObject.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 更新用户信息
                PaymentClient.getInstance().updateUserInfo(
                        GlobalObject.getActivity(),
                        getCurrentOrder().getMid(),
                        getCurrentOrder().getUid());
                // 拉起支付并设置请求编号为 996
                PaymentClient.getInstance().startPay(
                        GlobalObject.getActivity(),
                        getCurrentOrder(),
                        996);
            }
        });
    }
}
