/*
 * Announcer repeating every 30 seconds (30000 ms, 600 ticks once the timer divides by 50) with a
 * five-line framed test message; reset returns the interval unchanged.
 */
package me.selravex.basic.autobroadcast.announcers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.selravex.basic.autobroadcast.AutoBroadCast;
import me.selravex.basic.utils.ColourUtil;

import net.md_5.bungee.api.ChatColor;

public class TestAnnouncer extends AutoBroadCast {

	public TestAnnouncer() {
		super(TimeUnit.SECONDS.toMillis(30));
	}

	@Override
	public List<String> message() {
		List<String> list = new ArrayList<>();
		
		list.add(ColourUtil.colour("&8&m----------------"));
		list.add("");
		// Uses the colour constant directly instead of a code string, so this line needs no
		// translation here.
		list.add(ChatColor.RED + "Testing");
		list.add("");
		list.add(ColourUtil.colour("&8&m----------------"));
		
		return list;
	}

	@Override
	public long reset() {
		return getTimer();
	}

}
