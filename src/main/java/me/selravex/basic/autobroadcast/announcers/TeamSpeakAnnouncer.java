/*
 * Announcer repeating every 60 seconds (60000 ms, which the timer turns into 1200 ticks) with a
 * five-line framed message carrying a server address; reset returns the same interval as getTimer.
 */
package me.selravex.basic.autobroadcast.announcers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.selravex.basic.autobroadcast.AutoBroadCast;
import me.selravex.basic.utils.ColourUtil;

public class TeamSpeakAnnouncer extends AutoBroadCast {

	public TeamSpeakAnnouncer() {
		super(TimeUnit.SECONDS.toMillis(60));
	}

	@Override
	public List<String> message() {
		List<String> list = new ArrayList<>();
		
		list.add(ColourUtil.colour("&8&m----------------"));
		// Empty strings become blank spacer lines above and below the middle line.
		list.add("");
		list.add(ColourUtil.colour("&4TeamSpeak&7: &ets.server.example "));
		list.add("");
		list.add(ColourUtil.colour("&8&m----------------"));
		
		return list;
	}

	@Override
	public long reset() {
		return getTimer();
	}

}
