// Stand-in for the payment SDK's client (a billing service, not rebuilt here).
// No payment page exists: startPay opens an Intent that carries the order, and every
// answer but a cancel is unpaid. Nothing here sets it paid.
package payment;

import android.app.Activity;
import android.content.Intent;

import com.sfhw.yapsdk.yap.model.TranError;
import com.sfhw.yapsdk.yap.model.TranOdr;

public class PaymentClient {

    private static final PaymentClient instance = new PaymentClient();

    private static boolean paid;
    private static PaymentListener lastListener;

    private boolean testMode;
    private String mid;
    private String uid;
    private String countryCode;

    public static PaymentClient getInstance() {
        return instance;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setUserInfo(String mid, String uid, String countryCode) {
        this.mid = mid;
        this.uid = uid;
        this.countryCode = countryCode;
    }

    public void updateUserInfo(Activity activity, String mid, String uid) {
        this.mid = mid;
        this.uid = uid;
    }

    public void startPay(Activity activity, TranOdr order, int requestCode) {
        Intent intent = new Intent("payment.action.PAY")
                .putExtra("mid", mid)
                .putExtra("uid", uid)
                .putExtra("countryCode", countryCode)
                .putExtra("mOdrId", order.getmOdrId())
                .putExtra("tranAmt", order.getTranAmt())
                .putExtra("country", order.getCountry())
                .putExtra("testMode", testMode)
                .putExtra("channelName", PaymentSetup.channelName)
                .putExtra("appName", PaymentSetup.config.appName)
                .putExtra("appId", PaymentSetup.config.appId)
                .putExtra("apiHost", PaymentSetup.config.apiHost);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void handleActivityResult(String orderId, int requestCode, int resultCode,
                                            Intent data, PaymentListener listener) {
        lastListener = listener;
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel(orderId);
        } else if (paid) {
            listener.onSuccess(PaymentSetup.channelName);
        } else {
            listener.onFailure(orderId, new TranError(resultCode, "unpaid"));
        }
    }

    public void queryOrder(Activity activity, String mid, String uid, String tranId) {
        if (lastListener == null) {
            return;
        }
        if (paid) {
            lastListener.onResult(tranId, tranId);
        } else {
            lastListener.onPending(tranId);
        }
    }
}
