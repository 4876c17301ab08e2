/*
 * Runs Fighter under Robolectric with a chosen SIM operator, calls PurchaseHelper, and then checks
 * the billing stubs' logs, the latest toast and the last line logged under megjb. System.out is
 * redirected for the whole class so that text printed at app start can be searched.
 */
package com.brarerio.Fighter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FighterTest {
    /**
     * Static and never reset, so it gathers output from every test.
     */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static final PrintStream standardOut = System.out;

    @BeforeClass
    public static void capturePrinted() {
        System.setOut(new PrintStream(printed, true));
    }

    @AfterClass
    public static void restorePrinted() {
        System.setOut(standardOut);
    }

    private static void start(String simOperator) {
        Context app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, since onCreate reads the operator.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
        Robolectric.buildActivity(Fighter.class).setup();
    }

    private static String last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Null when nothing was logged under the tag.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** The latest toast, and the last call that reached the engine stand-in. */
    private static void assertAnswer(String toast, int status, String itemId) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals("billingCallBack status=" + status + " orderId= itemId=" + itemId + " money=", last("megjb"));
    }

    @Test
    public void appStartSetsUpUnicomSdk() {
        // Calls no start(); it only checks that printed already holds the message.
        assertTrue(printed.toString().contains("init CU SDK code = 0 error = "));
    }

    @Test
    public void gameStartReadsSimOperator() {
        start("46002");
        assertEquals(46002, FighterHelper.currSimType);
        // An empty operator matches none of the three codes, so the type is 0.
        start("");
        assertEquals(0, FighterHelper.currSimType);
    }

    @Test
    public void chinaMobileOrder() {
        start("46002");
        assertEquals("", PurchaseHelper.order("P001"));
        assertEquals("doBilling P001 isRepeated=true", last("GameInterface"));
        // The GameInterface stub always answers 2, which becomes status 0 with no toast.
        assertAnswer(null, 0, "P001");
        PurchaseHelper.order("P007");
        assertEquals("doBilling P007 isRepeated=false", last("GameInterface"));
    }

    @Test
    public void unicomOrder() {
        start("46001");
        assertEquals("", PurchaseHelper.order("001"));
        // The Unicom stub fails with flag 2, and the paycode comes back as itemId.
        assertAnswer("支付失败", 0, "001");
    }

    @Test
    public void telecomOrder() {
        start("46003");
        assertEquals("", PurchaseHelper.order("TOOL1"));
        assertEquals("pay {toolsAlias=TOOL1}", last("EgamePay"));
        // Answers from the Telecom stub reach megjb with an empty itemId, even though the stub
        // passes the params map.
        assertAnswer("支付失败", 0, "");
    }

    @Test
    public void noSimOrderDoesNothing() {
        start("");
        assertEquals("", PurchaseHelper.order("001"));
        // With type 0, nothing reaches megjb and no toast appears.
        assertNull(last("megjb"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sdkAnswersBecomeEngineStatuses() {
        start("46002");
        PurchaseHelper helper = new PurchaseHelper();
        // Result codes map 1 to 1, 2 to 0 and 3 to 2, without a toast.
        helper.onResult(1, "A", null);
        assertAnswer(null, 1, "A");
        helper.onResult(2, "A", null);
        assertAnswer(null, 0, "A");
        helper.onResult(3, "A", null);
        assertAnswer(null, 2, "A");

        // Flags 1, 2 and 3 give success, failure and cancel; only success sends status 1.
        helper.PayResult("B", 1, 0, "");
        assertAnswer("支付成功", 1, "B");
        helper.PayResult("C", 2, 0, "");
        assertAnswer("支付失败", 0, "C");
        helper.PayResult("D", 3, 0, "");
        assertAnswer("支付取消", 0, "D");
        // Flag 4 changes neither the toast nor the last megjb line, which still names D.
        helper.PayResult("E", 4, 0, "");
        assertAnswer("支付取消", 0, "D");

        helper.paySuccess(null);
        assertAnswer("支付成功", 1, "");
        helper.payFailed(null, 1);
        assertAnswer("支付失败", 0, "");
        helper.payCancel(null);
        assertAnswer("支付取消", 2, "");
    }
}
