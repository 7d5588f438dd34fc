// Stand-in for the payment SDK's result listener (a billing service, not rebuilt here).
package payment;

import com.sfhw.yapsdk.yap.model.TranError;

public interface PaymentListener {

    void onResult(String outTradeNo, String tranId);

    void onPending(String tranId);

    void onFailure(String tranId, TranError error);

    void onSuccess(String channelResult);

    void onCancel(String tranId);
}
