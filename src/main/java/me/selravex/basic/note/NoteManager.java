/*
 * Contract for keeping one note per target player: loadNote fills state before use, and saveNote
 * persists changes.
 */
package me.selravex.basic.note;

import org.bukkit.entity.Player;

public interface NoteManager {
	
	public void addNote(NoteObject noteobject);
	
	public void removeNote(Player target);
	
	public void checkNote(Player player, Player target);
	
	public String getNotes(Player target);
	
	public void loadNote();
	
	public void saveNote();
}
