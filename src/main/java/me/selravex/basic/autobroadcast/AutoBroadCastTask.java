/*
 * A scheduled runnable that, on every run, asks its announcer for a fresh list of lines and
 * broadcasts each line, colour-translated, to the whole server.
 */
package me.selravex.basic.autobroadcast;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class AutoBroadCastTask extends BukkitRunnable {

	private final BasicPlugin plugin;
	private AutoBroadCast broadcastType;
	
	public AutoBroadCastTask(BasicPlugin plugin, AutoBroadCast broadcastType) {
		this.plugin = plugin;
		this.broadcastType = broadcastType;
	}
	
	@Override
	public void run() {
		for (String msgs : broadcastType.message()) {
			Bukkit.broadcastMessage(ColourUtil.colour(msgs));
		}
	}
}
