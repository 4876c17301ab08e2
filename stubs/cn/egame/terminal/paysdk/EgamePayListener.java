/*
 * Callbacks for a payment's outcome.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

/** Part of the stand-in for Telecom's carrier billing SDK (see EgamePay). */
public interface EgamePayListener {
    void paySuccess(Map<String, String> params);

    void payFailed(Map<String, String> params, int errorInt);

    void payCancel(Map<String, String> params);
}
