/*
 * Responds to a broadcast by logging a debug message and reading the shared Player's current play
 * list: its songs, column id and column name.
 */
package com.dranolor.travel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.util.ListUtils;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.player.Player;
import com.wenming.library.util.LogUtil;

import java.util.List;

public class OpenPlayerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.d("wwww notifi");
		// The list comes from the Player singleton, so this sees whatever play list the app
		// currently holds.
		List<Song> playings = Player.getInstance().getPlayList().getSongs();
		Player.getInstance().getPlayList().getColumnId();
		Player.getInstance().getPlayList().getColumnName();
		if (!ListUtils.isEmpty(playings) && !playings.equals("") && playings != null) {
			Player.getInstance().getPlayList();
		}
	}
}
