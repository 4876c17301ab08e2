/*
 * Drives TestActivity under Robolectric against the in-memory GameUnit stub. Each test builds a
 * fresh activity, fills its fields, clicks buttons and runs the main looper, then asserts on text,
 * toasts, dialogs, started intents or log lines. Expected names come from GameUnit.getUserName()
 * rather than a fixed string, since the stub keeps the name in a static field that a test may
 * change.
 */
package com.eltedor.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.fm.XFighter.baidu.R;
import com.eltedor.util.GameUnit;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    private TestActivity activity;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs posted work before the caller asserts, such as the handler
        // message that getTopScaleList sends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills the latest AlertDialog's view, which must be an EditText, and confirms it with the
     * positive button.
     */
    private void enterUserName(String name) {
        press(R.id.btn_setusername);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOpens() {
        assertEquals("当前用户名：" + GameUnit.getUserName(), text(R.id.tv_username));
        // The default field values, joined with one space.
        assertEquals("1008 117", text(R.id.edt_gameid) + " " + text(R.id.edt_topid));
    }

    @Test
    public void setAndShowUserName() {
        enterUserName(" 阿强 ");
        // A blank name trims to empty, so it is refused with a toast and 阿强 stays set.
        enterUserName(" ");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        press(R.id.btn_getusername);
        assertEquals("当前用户名为：阿强", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreGamesQuitsOnTiger() {
        press(R.id.btn_gamelist);
        // The intent sent with startActivityForResult carries gameId 1006, not the 1008 shown in
        // the field.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("1006", request.getStringExtra("gameId"));
        // Any QuitApp value other than tiger leaves the activity running.
        shadowOf(activity).receiveResult(request, 9999, new Intent().putExtra("QuitApp", "other"));
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(request, 9999, new Intent().putExtra("QuitApp", "tiger"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uploadedScoreShowsOnTopBoard() {
        type(R.id.edt_gameid, "1003");
        type(R.id.edt_topid, "107");
        type(R.id.edt_data, "50");
        press(R.id.btn_gamedata);
        press(R.id.btn_toplist);
        // One upload of 50 puts the user first. The board line reads order, dot, name, two spaces,
        // then the score and the unit 分.
        assertEquals("1. " + GameUnit.getUserName() + "  50分",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0]);
    }

    @Test
    public void winsAndLossesReachTopList() {
        type(R.id.edt_gameid, "1003");
        type(R.id.edt_topid, "113");
        type(R.id.edt_data, "  ");
        type(R.id.edt_win, "3");
        type(R.id.edt_loss, "1");
        press(R.id.btn_gamedata);
        press(R.id.btn_gamedata_win);
        press(R.id.btn_gamedata_lose);
        press(R.id.btn_gettoplist);
        String name = GameUnit.getUserName();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TestActivity");
        // The logs show 4 wins and 2 losses, that is 3 and 1 plus one win and one loss. The rate
        // is 4 * 100 / 6 = 66 by integer division.
        assertTrue(logs.get(0).msg.startsWith("我的名次：1  我的用户名：" + name + "  我的胜：4  我的负：2  我的胜率：66  单位：%"));
        assertTrue(logs.get(1).msg.startsWith("名次：1  用户名：" + name + "  胜：4  负：2"));
    }

    @Test
    public void shareOffersChooser() {
        press(R.id.btn_share);
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, so the text is read from
        // there.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("给大家推荐一个好玩的游戏，下载地址:", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
