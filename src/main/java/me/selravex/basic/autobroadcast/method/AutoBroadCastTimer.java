/*
 * Pairs one announcer with the repeating task that broadcasts it. Nothing is scheduled until
 * startAnnouncement is called, and each call creates and schedules a new task.
 */
package me.selravex.basic.autobroadcast.method;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.autobroadcast.AutoBroadCast;
import me.selravex.basic.autobroadcast.AutoBroadCastTask;

public class AutoBroadCastTimer {

	private AutoBroadCast broadcastType;
	private AutoBroadCastTask announcementTaskManager;
	
	public AutoBroadCastTimer(AutoBroadCast broadcastType) {
		this.broadcastType = broadcastType;
	}
	
	public void startAnnouncement() {
		// The task is scheduled with delay 0, so the first broadcast comes on the next tick; for
		// example, a 30000 ms interval repeats every 600 ticks.
		announcementTaskManager = new AutoBroadCastTask(BasicPlugin.getPlugin(), broadcastType);
		// period converted from milliseconds to server ticks (50 ms each)
		announcementTaskManager.runTaskTimer(BasicPlugin.getPlugin(), 0L, broadcastType.getTimer() / 50);
	}
	
	public AutoBroadCast getBroadcastType() {
		return broadcastType;
	}
}
