/*
 * A demo screen that drives the GameUnit API through nine buttons: it reads and sets the user
 * name, opens the more-games and leaderboard screens, uploads a score or a win/loss, shares, and
 * fetches a leaderboard. onCreate binds the views, routes every click to onClick, shows the
 * current user name and calls GameUnit.init last. Upload buttons take the game id, board id and
 * values from the edit fields. The leaderboard fetch uses fixed values and gets its rows back
 * later through mHandler as a MSG_SUCCESS message that carries a parcelable list.
 */
package com.eltedor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.fm.XFighter.baidu.R;
import com.eltedor.model.TopScale;
import com.eltedor.util.GameUnit;

import java.util.ArrayList;

public class TestActivity extends Activity implements View.OnClickListener {
	Button btn_getusername, btn_setusername, btn_gamelist, btn_toplist,
			btn_gamedata, btn_gamedataWin,
			btn_gamedataLose, btn_share, btn_gettoplist;
	TextView tv_username;
	EditText edt_gameid, edt_topid, edt_data, edt_win, edt_loss;
	/**
	 * getTopScaleList is given this code and mHandler matches on it, so both must use the same
	 * value or the results are ignored.
	 */
	private final int MSG_SUCCESS = 100;
	/**
	 * These are the starting game and board ids shown in the edit fields; the upload handlers
	 * overwrite them with the trimmed text that was typed.
	 */
	private String game_id = "1008",
			topid = "117",
			data = "999",
			win = "100",
			loss = "30";
	protected static final String TAG = "TestActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_test);

		btn_getusername = findViewById(R.id.btn_getusername);
		btn_setusername = findViewById(R.id.btn_setusername);
		btn_gamelist = findViewById(R.id.btn_gamelist);
		btn_toplist = findViewById(R.id.btn_toplist);
		btn_gamedata = findViewById(R.id.btn_gamedata);
		btn_gamedataWin = findViewById(R.id.btn_gamedata_win);
		btn_gamedataLose = findViewById(R.id.btn_gamedata_lose);
		btn_share = findViewById(R.id.btn_share);
		btn_gettoplist = findViewById(R.id.btn_gettoplist);

		btn_getusername.setOnClickListener(this);
		btn_setusername.setOnClickListener(this);
		btn_gamelist.setOnClickListener(this);
		btn_toplist.setOnClickListener(this);
		btn_gamedata.setOnClickListener(this);
		btn_gamedataWin.setOnClickListener(this);
		btn_gamedataLose.setOnClickListener(this);
		btn_share.setOnClickListener(this);
		btn_gettoplist.setOnClickListener(this);
		tv_username = findViewById(R.id.tv_username);
		tv_username.setText("当前用户名：" + GameUnit.getUserName());
		edt_gameid = findViewById(R.id.edt_gameid);
		edt_topid = findViewById(R.id.edt_topid);
		edt_data = findViewById(R.id.edt_data);
		edt_win = findViewById(R.id.edt_win);
		edt_loss = findViewById(R.id.edt_loss);
		// Only the two id fields are prefilled from these defaults.
		edt_gameid.setText(game_id);
		edt_topid.setText(topid);
		// Init gets this activity, 20 and a game id, and it runs after the views and listeners are
		// set up.
		GameUnit.init(this, 20, "1003");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The screen closes only when resultCode is 9999 and the QuitApp extra equals tiger.
		// Because the literal is compared first, a missing extra leaves the activity open instead
		// of throwing.
		if (resultCode == 9999) {//确定退出再多游戏
			if("tiger".equals(data.getStringExtra("QuitApp")))finish();
		}
	}
	/**
	 * 刷榜信息回来
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only MSG_SUCCESS is handled, and any other what value is ignored. The rows come from
			// the bundle key topScaleList.
			switch (msg.what) {
			case MSG_SUCCESS:
				// 请求成功啦
				Bundle bundle = msg.getData();
				if (null != bundle) {
					ArrayList<TopScale> topScaleList = bundle.getParcelableArrayList("topScaleList");
					// A null list counts as the failure case and is logged as a network failure. A
					// non-null list has its first element read as this device's own entry before
					// the loop logs the rest.
					if (null != topScaleList) {
						TopScale myTopScale = topScaleList.get(0);
						/*
						 * myTopScale 为返回的数组中的第一天数据，为此手机在榜中的数据，如 如果不想显示我的名次，删除
						 * topScaleList.get(0) 中的数据
						 */
						Log.i(TAG, "我的名次："
								+ myTopScale.getOrderNum()
								+ "  我的用户名："
								+ myTopScale.getUserName() + "  我的胜："
								+ myTopScale.getWin() + "  我的负："
								+ myTopScale.getLoss() + "  我的胜率："
								+ myTopScale.getScale() + "  单位："
								+ myTopScale.getType() + "  上传时间："
								+ myTopScale.getTime());
						for (int i = 1; i < topScaleList.size(); i++) {// 在循环中从第 1 条数据开始获取
							TopScale mTopScale = topScaleList.get(i);
							String orderNum = mTopScale.getOrderNum(); // 获取名次
							String userName = mTopScale.getUserName();// 获取用户名
							String win = mTopScale.getWin();// 获取胜
							String loss = mTopScale.getLoss();// 获取负
							String scale = mTopScale.getScale();// 获取胜率
							String type = mTopScale.getType();// 获取单位
							String time = mTopScale.getTime();// 获取上传时间
							Log.i(TAG, "名次：" + orderNum + "  用户名："
									+ userName + "  胜：" + win + "  负："
									+ loss + "  胜率：" + scale + "  单位：" + type
									+ "  上传时间：" + time);
						}
					} else {
						Log.i(TAG, "联网失败");
					}
				}
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		// The click is matched on the view id, and ids not listed here do nothing.
		switch (v.getId()) {
		case R.id.btn_getusername:
			String currUseName = GameUnit.getUserName();
			Toast.makeText(this, "当前用户名为：" + currUseName, Toast.LENGTH_SHORT).show();
			break;
		case R.id.btn_setusername:
			GameUnit.setUserName(this);
			break;
		// The more-games and leaderboard screens use hard-coded ids and ignore the edit fields.
		case R.id.btn_gamelist:
			GameUnit.openMoreGame(this, "1006");
			break;
		case R.id.btn_toplist:
			GameUnit.openTopBoard(this, "1003", "107");
			break;
		case R.id.btn_gamedata:
			// Each upload click reads and trims the fields again and stores them back into the
			// members, so the latest input is what gets sent.
			game_id = edt_gameid.getText().toString().trim();
			topid = edt_topid.getText().toString().trim();
			data = edt_data.getText().toString().trim();
			win = edt_win.getText().toString().trim();
			loss = edt_loss.getText().toString().trim();
			// A non-empty data field uploads that one value. An empty one uploads the win and loss
			// pair instead; for example, a blank data field with win 100 and loss 30 sends 100 and
			// 30.
			if (!"".equals(data)) {
				GameUnit.uploadData(this, game_id, topid, data, true);
			} else {
				GameUnit.uploadData(this, game_id, topid, win, loss, true);
			}
			break;
		case R.id.btn_gamedata_win:
			game_id = edt_gameid.getText().toString().trim();
			topid = edt_topid.getText().toString().trim();
			// The win button sends the string 1, and the lose button below sends 0 through the
			// same call.
			GameUnit.uploadDataWinOrLose(this, game_id, topid, "1", true);
			break;
		case R.id.btn_gamedata_lose:
			game_id = edt_gameid.getText().toString().trim();
			topid = edt_topid.getText().toString().trim();
			GameUnit.uploadDataWinOrLose(this, game_id, topid, "0", true);
			break;
		case R.id.btn_share:
			GameUnit.share(this, "给大家推荐一个好玩的游戏，下载地址:");
			break;
		case R.id.btn_gettoplist:
			// These fetch values are fixed here rather than read from the fields. The list arrives
			// later in mHandler under MSG_SUCCESS.
			String youGameIdStr = "1003",
					youTopIdStr = "113",
					youCountStr = "3",
					youStartStr = "0",
					youEndStr = "1000";// 一些初始值
			GameUnit
					.getTopScaleList(this, mHandler, MSG_SUCCESS, youGameIdStr,
							youTopIdStr, youCountStr, youStartStr, youEndStr);

			break;

		default:
			break;
		}

	}

}
