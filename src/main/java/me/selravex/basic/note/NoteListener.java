/*
 * When a player joins, every online player with the "command.note" permission is shown that
 * player's note, using the NOTE_JOIN template with %player% and %note% filled in.
 */
package me.selravex.basic.note;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.data.PlayerData;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class NoteListener implements Listener{

	private String perm = "command.note";
	private PlayerData note = BasicPlugin.getPlugin().getDataProfile();
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		for(Player online : Bukkit.getOnlinePlayers()) {
			// A note counts only if the Reason key exists and is not the literal string "null".
			if((note.getConfig().contains("UUID." + e.getPlayer().getUniqueId() + ".Reason")) 
					&& !note.getConfig().getString("UUID." + e.getPlayer().getUniqueId() + ".Reason").equals("null")) {
				if(online.hasPermission(perm)) {
					// getLoadedNotes is not on the interface, so this cast throws
					// ClassCastException if another NoteManager is installed.
					FlatFileNoteManager flatFileNoteManager = (FlatFileNoteManager) BasicPlugin.getPlugin().getNoteManager();
					if (flatFileNoteManager.getLoadedNotes().containsKey(e.getPlayer().getName())) {
						online.sendMessage(ColourUtil.colour(Configuration.NOTE_JOIN
								.replace("%player%", e.getPlayer().getName())
								.replace("%note%", flatFileNoteManager.getNotes(e.getPlayer()))));
					}
				}
			}
		}
	}
	
}
