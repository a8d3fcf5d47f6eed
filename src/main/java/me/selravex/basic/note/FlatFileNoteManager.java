/*
 * Keeps one staff note per player in the shared data profile's config, under "UUID.<uuid>" with
 * the keys Name, Reason, Created-By and Created. It also mirrors each note in an in-memory map
 * keyed by player name. loadNote fills the map from config, addNote and removeNote change both
 * stores, and saveNote writes the config to disk. checkNote and the join listener use the map to
 * decide whether a note exists and then read the text from config, so the two stores must stay in
 * step.
 */
package me.selravex.basic.note;

import java.util.HashMap;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.data.PlayerData;
import me.selravex.basic.utils.ColourUtil;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class FlatFileNoteManager implements NoteManager{

	/**
	 * Keyed by target name rather than UUID, so a second note for the same name replaces the first
	 * in both the map and the config.
	 */
	private HashMap<String, NoteObject> loadedNotes = new HashMap<String, NoteObject>();
	private PlayerData note = BasicPlugin.getPlugin().getDataProfile();
	
	@Override
	public void addNote(NoteObject noteobject) {
		// The target name is resolved through Bukkit.getPlayer, so each path uses the UUID of the
		// online player who currently has that name.
		note.getConfig().set("UUID." + Bukkit.getPlayer(noteobject.getTargetName()).getUniqueId() + ".Name", noteobject.getTargetName());
		note.getConfig().set("UUID." + Bukkit.getPlayer(noteobject.getTargetName()).getUniqueId() + ".Reason", noteobject.getNote());
		note.getConfig().set("UUID." + Bukkit.getPlayer(noteobject.getTargetName()).getUniqueId() + ".Created-By", noteobject.getPlayerName());
		note.getConfig().set("UUID." + Bukkit.getPlayer(noteobject.getTargetName()).getUniqueId() + ".Created", noteobject.getDate());
		
		loadedNotes.put(noteobject.getTargetName(), noteobject);
	}

	@Override
	public void removeNote(Player target) {
		if(getLoadedNotes().containsKey(target.getName())) {
			// Setting the whole UUID section to null deletes all four keys at once; nothing
			// changes when the name isn't in the map.
			note.getConfig().set("UUID." + target.getUniqueId(), null);
			loadedNotes.remove(target.getName());
		}
	}

	@Override
	public void checkNote(Player player, Player target) {
		if(getLoadedNotes().containsKey(target.getName())) {
			String name = note.getConfig().getString("UUID." + target.getUniqueId() + ".Name");
			String reason = note.getConfig().getString("UUID." + target.getUniqueId() + ".Reason");
			String createdby = note.getConfig().getString("UUID." + target.getUniqueId() + ".Created-By");
			
			// Each NOTE_CHECK line is coloured and then has its placeholders filled, e.g.
			// "%player%: %note%" becomes "Steve: griefing".
			for(String notes : Configuration.NOTE_CHECK) {
				player.sendMessage(ColourUtil.colour(notes)
						.replace("%player%", name)
						.replace("%note%", reason)
						.replace("%createdby%", createdby)
						);
			}
		} else {
			player.sendMessage(ChatColor.RED + "Player doesn't have any notes.");
		}
	}

	@Override
	public void loadNote() {
		// getKeys(false) lists only the direct children, one per stored player UUID.
		if(note.getConfig().get("UUID") != null) {
			for(String uuid : this.note.getConfig().getConfigurationSection("UUID").getKeys(false)) {
				String name = this.note.getConfig().getString("UUID" + "." + uuid + ".Name");
				String reason = this.note.getConfig().getString("UUID" + "." + uuid + ".Reason");
				String createdby = this.note.getConfig().getString("UUID" + "." + uuid + ".Created-By");
				String date = this.note.getConfig().getString("UUID" + "." + uuid + ".Created");
				
				// The map key is the stored Name, so a later lookup by a player's current name
				// only matches if the name is unchanged.
				loadedNotes.put(name, new NoteObject(createdby, name, reason, date));
			}
		}
	}

	@Override
	public void saveNote() {
		// Edits from addNote and removeNote stay in memory until this is called.
		note.getConfig().save();
	}

	@Override
	public String getNotes(Player target) {
		 return note.getConfig().getString("UUID." + target.getUniqueId() + ".Reason");
	}

	public HashMap<String, NoteObject> getLoadedNotes() {
		return loadedNotes;
	}
	
}
