/*
 * Keeps every board in a static map keyed by board and current user name, so an upload always
 * changes the entry of whoever getUserName returns at that moment. An upload first checks that
 * each value parses as a long; if one does not, it stores nothing and toasts the failure when show
 * is set. A board's entries are ranked highest first, by score when one was uploaded and otherwise
 * by integer win percentage: 4 wins and 2 losses count as 400 / 6 = 66. getTopScaleList puts the
 * user's own rank at index 0, then the ranks from start to end, and posts the list to the handler.
 */
package com.eltedor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.Toast;

import com.eltedor.model.TopScale;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GameUnit SDK, whose leaderboard server and cross-promotion screen (an ad service)
 * can't be had here: the boards are kept in memory; the screen is only asked for with an Intent.
 */
public class GameUnit {
    private static String userName = "玩家";
    /** Under "gameId/topId/userName". */
    private static final Map<String, Entry> entries = new HashMap<String, Entry>();

    private static class Entry implements Comparable<Entry> {
        String board, name, time;
        Long score;
        long win, loss;

        long value() {
            return score != null ? score : win * 100 / Math.max(1, win + loss);
        }

        @Override
        public int compareTo(Entry other) {
            return Long.compare(other.value(), value());
        }

        TopScale rank(int orderNum) {
            return new TopScale(String.valueOf(orderNum), name, String.valueOf(win), String.valueOf(loss),
                    String.valueOf(value()), score != null ? "分" : "%", time);
        }
    }

    public static void init(Activity activity, int unused, String gameId) {
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(final Activity activity) {
        final EditText field = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("设置用户名").setView(field)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = field.getText().toString().trim();
                        if (name.length() == 0) {
                            Toast.makeText(activity, "用户名不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            userName = name;
                        }
                    }
                }).show();
    }

    public static void uploadData(Activity activity, String gameId, String topId, String data, boolean show) {
        Entry entry = entry(activity, show, gameId, topId, data);
        if (entry != null) {
            entry.score = Long.valueOf(data);
        }
    }

    public static void uploadData(Activity activity, String gameId, String topId, String win, String loss,
            boolean show) {
        Entry entry = entry(activity, show, gameId, topId, win, loss);
        if (entry != null) {
            entry.win = Long.parseLong(win);
            entry.loss = Long.parseLong(loss);
        }
    }

    public static void uploadDataWinOrLose(Activity activity, String gameId, String topId, String winOrLose,
            boolean show) {
        Entry entry = entry(activity, show, gameId, topId, winOrLose);
        if (entry == null) {
            return;
        }
        if (Long.parseLong(winOrLose) == 1) {
            entry.win++;
        } else {
            entry.loss++;
        }
    }

    public static void getTopScaleList(Activity activity, Handler handler, int what, String gameId, String topId,
            String count, String start, String end) {
        ArrayList<Entry> ranked = ranked(gameId, topId);
        ArrayList<TopScale> list = new ArrayList<TopScale>();
        list.add(new TopScale("0", userName, "", "", "", "", ""));
        for (int orderNum = 1; orderNum <= ranked.size(); orderNum++) {
            Entry entry = ranked.get(orderNum - 1);
            if (entry.name.equals(userName)) {
                list.set(0, entry.rank(orderNum));
            }
            if (orderNum >= Integer.parseInt(start) && orderNum <= Integer.parseInt(end)
                    && list.size() <= Integer.parseInt(count)) {
                list.add(entry.rank(orderNum));
            }
        }
        Message message = handler.obtainMessage(what);
        message.getData().putParcelableArrayList("topScaleList", list);
        handler.sendMessage(message);
    }

    public static void openTopBoard(Activity activity, String gameId, String topId) {
        ArrayList<Entry> ranked = ranked(gameId, topId);
        String[] lines = new String[ranked.size()];
        for (int i = 0; i < lines.length; i++) {
            TopScale line = ranked.get(i).rank(i + 1);
            lines[i] = line.getOrderNum() + ". " + line.getUserName() + "  " + line.getScale() + line.getType();
        }
        new AlertDialog.Builder(activity).setTitle("排行榜 " + gameId + "/" + topId).setItems(lines, null).show();
    }

    public static void share(Activity activity, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, "分享"));
    }

    public static void openMoreGame(Activity activity, String gameId) {
        activity.startActivityForResult(new Intent("com.eltedor.MORE_GAME").putExtra("gameId", gameId), 0);
    }

    /** The player's entry on the board, stamped now, or null when a value is not a whole number. */
    private static Entry entry(Activity activity, boolean show, String gameId, String topId, String... values) {
        try {
            for (String value : values) {
                Long.parseLong(value);
            }
        } catch (NumberFormatException e) {
            if (show) {
                Toast.makeText(activity, "上传失败：须为整数", Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        if (show) {
            Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
        }
        String board = gameId + "/" + topId;
        Entry entry = entries.get(board + "/" + userName);
        if (entry == null) {
            entry = new Entry();
            entry.board = board;
            entry.name = userName;
            entries.put(board + "/" + userName, entry);
        }
        entry.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return entry;
    }

    private static ArrayList<Entry> ranked(String gameId, String topId) {
        ArrayList<Entry> ranked = new ArrayList<Entry>();
        for (Entry entry : entries.values()) {
            if (entry.board.equals(gameId + "/" + topId)) {
                ranked.add(entry);
            }
        }
        Collections.sort(ranked);
        return ranked;
    }
}
