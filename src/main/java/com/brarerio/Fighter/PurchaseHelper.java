/*
 * Routes in-app purchases to one of three payment SDKs, chosen by FighterHelper.currSimType, and
 * reports each outcome to native code. init must run first: it stores the Fighter activity and
 * creates the single helper that every SDK call gets as its listener. order posts the SDK call to
 * the UI thread and returns at once. Results arrive later through onResult, PayResult or the
 * paySuccess/payFailed/payCancel callbacks, and each turns its SDK result into a billingCallBack
 * status.
 */
package com.brarerio.Fighter;

import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

public class PurchaseHelper implements GameInterface.IPayCallback, Utils.UnipayPayResultListener, EgamePayListener {
    /**
     * This is the shared listener instance; it is null until init runs, so order must not be
     * called before init.
     */
    private static PurchaseHelper helper;

    /**
     * The Fighter activity is used to post work to the UI thread, as the SDK context and for
     * toasts; only init sets it.
     */
    private static Fighter sContext = null;
    private static String logTag = PurchaseHelper.class.getName();

    public static void init(Fighter context) {
        sContext = context;
        helper = new PurchaseHelper();
        // When currSimType is 46001 nothing is initialised here, because that path uses the Utils
        // SDK started in FighterApplication.onCreate.
        if (FighterHelper.currSimType == 46002) {
        	GameInterface.initializeApp(sContext);
        } else if (FighterHelper.currSimType == 46003) {
        	EgamePay.init(sContext);
        }
    }
    
    /**
     * The returned value comes back right after posting, and the outcome reaches the listener
     * callbacks later. For any currSimType other than the three handled, nothing is posted and
     * only the two log lines appear.
     */
    public static String order(final String paycode) {
        Log.d(logTag, "purchase help order begin. paycode = " + paycode);
        if (FighterHelper.currSimType == 46002) {
            sContext.runOnUiThread(new Runnable() {
    			
    			@Override
    			public void run() {
    				// Pay codes ending in 006, 007 or 008 pass false as the third doBilling
    				// argument, and all others pass true; for example, a code ending in 007 gives
    				// false.
    				final boolean isCustomPay = paycode.endsWith("006") || paycode.endsWith("007") || paycode.endsWith("008");
                    GameInterface.doBilling(sContext, true, !isCustomPay, paycode, null, helper);
    			}
    		});
        	
        } else if (FighterHelper.currSimType == 46001) {
        	sContext.runOnUiThread(new Runnable() {
    			
    			@Override
    			public void run() {
    				Utils.getInstances().pay(sContext, paycode, helper);
    			}
    		});
        	
        } else if (FighterHelper.currSimType == 46003) { 
        	sContext.runOnUiThread(new Runnable() {
    			@Override
    			public void run() {
    				HashMap<String, String> params = new HashMap<String, String>();
    		    	params.put("toolsAlias", paycode);
    				EgamePay.pay(sContext, params, helper);
    			}
    		});
        }
        Log.d(logTag, "purchase help order end.");
        return "";
    }

    public static void query(String payCode) {
    	if (FighterHelper.currSimType == 46002) {
    		
    	}
    }
    
    public static void query(String payCode, String tradeId) {
    	if (FighterHelper.currSimType == 46002) {
    		
    	}
    }
    
    @Override
    public void onResult(int resultCode, String billingIndex, Object obj) {

        String result = "";
        // The SDK code maps to a native status: 1 gives 1, 2 gives 0, and any other code, such as
        // 3, gives 2. billingIndex is passed on as itemId.
        switch (resultCode) {
            case 1:
                result = "购买道具：[" + billingIndex + "] 成功！";
                billingCallBack(1, "", billingIndex, "");
                break;
            case 2:
                result = "购买道具：[" + billingIndex + "] 失败！";
                billingCallBack(0, "", billingIndex, "");
                break;
            default:
                result = "购买道具：[" + billingIndex + "] 取消！";
                billingCallBack(2, "", billingIndex, "");
                break;
        }

        Log.d(logTag, result);
    }

    @Override
    public void PayResult(String paycode, int flag, int flag2, String error) {
        if (flag == 1) {
            Toast.makeText(sContext, "支付成功", 1000).show();
        } else if (flag == 2) {
            Toast.makeText(sContext, "支付失败", 1000).show();
        } else if (flag == 3) {
            Toast.makeText(sContext, "支付取消", 1000).show();
        }

        if (flag == 1) {
            billingCallBack(1, "", paycode, "");
        } else if (flag == 2) {
            billingCallBack(0, "", paycode, "");
        } else if (flag == 3) {
            billingCallBack(0, "", paycode, "");
        }
    }
    
    /**
     * This is implemented in native code. Every Java caller passes empty orderId and money, and
     * fills only status and, where the SDK supplies it, itemId.
     */
    public native void billingCallBack(int status, String orderId, String itemId, String money);
    
    public native void queryCallBack(int status, String payCode, String tradeId);

	@Override
	public void paySuccess(Map<String, String> params) {
		Toast.makeText(sContext, "支付成功", 1000).show();
		billingCallBack(1, "", "", "");
	}

	@Override
	public void payFailed(Map<String, String> params, int errorInt) {
		Log.i(logTag, "errorInt = " + errorInt);
		Toast.makeText(sContext, "支付失败", 1000).show();
		billingCallBack(0, "", "", "");
	}

	@Override
	public void payCancel(Map<String, String> params) {
		Toast.makeText(sContext, "支付取消", 1000).show();
		billingCallBack(2, "", "", "");
	}

}
