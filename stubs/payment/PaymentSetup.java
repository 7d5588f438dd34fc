// Stand-in for the payment SDK's setup (a billing service, not rebuilt here):
// it keeps the config and channel for PaymentClient.
package payment;

import android.app.Application;

import payconfig.PayConfig;

public class PaymentSetup {

    static PayConfig config;
    static String channelName;

    public static void init(Application application, PayConfig config, String channelName) {
        PaymentSetup.config = config;
        PaymentSetup.channelName = channelName;
    }
}
