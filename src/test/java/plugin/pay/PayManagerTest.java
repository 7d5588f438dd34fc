/*
 * Tests the payment flow through PayManager: each case starts AppActivity, sets the user, starts a
 * payment from order JSON, checks the Intent sent for a result with request code 996, answers it,
 * and inspects the last event data the script received. PaymentClient's static paid flag, set by
 * reflection, decides between success and failure.
 */
package plugin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cocos.lib.JsbBridge;
import com.garbetra.AppActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import payment.PaymentClient;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {

    /**
     * The last data string the script side received, captured by the JsbBridge callback.
     */
    private String heard;

    @After
    public void tearDown() throws Exception {
        // paid is static, so it must be cleared here or one test's success would carry into the
        // next.
        setPaid(false);
    }

    private static void setPaid(boolean paid) throws Exception {
        Field field = PaymentClient.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }

    /** 拉起支付, 以 resultCode 应答支付页面, 返回脚本最后收到的事件数据 */
    private String payAndAnswer(int resultCode) {
        // Each sendToScript overwrites heard, so only the final event's data is returned.
        JsbBridge.setCallback((event, data) -> heard = data);
        ShadowActivity activity = shadowOf(Robolectric.buildActivity(AppActivity.class).setup().get());
        PayManager.setUserInfo("m1", "u1", "US");
        PayManager.startPay("{\"mid\":\"m1\",\"uid\":\"u1\",\"mOdrId\":\"order-7\",\"tranAmt\":\"9.99\"}");
        ShadowActivity.IntentForResult page = activity.getNextStartedActivityForResult();
        assertEquals(996, page.requestCode);
        assertEquals("order-7", page.intent.getStringExtra("mOdrId"));
        assertEquals("9.99", page.intent.getStringExtra("tranAmt"));
        assertEquals("u1", page.intent.getStringExtra("uid"));
        // receiveResult calls AppActivity.onActivityResult, which forwards the result to
        // PayManager.
        activity.receiveResult(page.intent, resultCode, null);
        return heard;
    }

    @Test
    public void cancelIsHeardWithTheOrderId() {
        assertTrue(payAndAnswer(Activity.RESULT_CANCELED).contains(":\"order-7\""));
    }

    @Test
    public void unpaidIsHeardAsFailureWithCodeAndMessage() {
        String failure = payAndAnswer(Activity.RESULT_OK);
        assertTrue(failure.contains(":\"order-7\""));
        // The failure carries the resultCode as its code; RESULT_OK is -1, so the data holds
        // ":-1".
        assertTrue(failure.contains(":" + Activity.RESULT_OK));
        assertTrue(failure.contains(":\"unpaid\""));
    }

    @Test
    public void paidIsHeardAsSuccessWithTheAmount() throws Exception {
        setPaid(true);
        String success = payAndAnswer(Activity.RESULT_OK);
        assertTrue(success.contains(":\"order-7\""));
        assertTrue(success.contains(":\"9.99\""));
    }

    @Test
    public void emptyOrderStartsNoPayment() {
        ShadowActivity activity = shadowOf(Robolectric.buildActivity(AppActivity.class).setup().get());
        PayManager.startPay("");
        assertNull(activity.getNextStartedActivityForResult());
    }
}
