/*
 * Builds a fixed set of announcers once, at construction, and wraps each in a timer. It then
 * starts every timer, so each announcement repeats on its own interval.
 */
package me.selravex.basic.autobroadcast;

import java.util.ArrayList;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.autobroadcast.announcers.TeamSpeakAnnouncer;
import me.selravex.basic.autobroadcast.announcers.TestAnnouncer;
import me.selravex.basic.autobroadcast.method.AutoBroadCastTimer;

public class AutoBroadCastManager {
	
	private BasicPlugin plugin;
	private ArrayList<AutoBroadCastTimer> broadcasts;	
	
	public AutoBroadCastManager(BasicPlugin plugin) {
		this.plugin = plugin;
		this.broadcasts = new ArrayList<>();
		
		addTimer(new TestAnnouncer());
		addTimer(new TeamSpeakAnnouncer());
		// load runs last so that both timers exist before any are scheduled; each start schedules
		// a separate repeating task.
		load();
	}
	
	private void addTimer(AutoBroadCast timer) {
		if (timer instanceof AutoBroadCast) {
			broadcasts.add(new AutoBroadCastTimer(timer));
		}
	}
	
	private void load() {
		for (AutoBroadCastTimer timer : broadcasts) {
			timer.startAnnouncement();
		}
	}
}
