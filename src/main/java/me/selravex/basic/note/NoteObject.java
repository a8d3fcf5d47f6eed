/*
 * Holds one note: who wrote it (playerName), who it is about (targetName), the text and a date
 * string, all fixed at construction.
 */
package me.selravex.basic.note;

public class NoteObject {

	private String playerName;
	private String targetName;
	private String note;
	private String date;

	public NoteObject(String player, String target, String note, String date) {
		this.playerName = player;
		this.targetName = target;
		this.note = note;
		this.date = date;
	}
	
	public String getPlayerName() {
		return playerName;
	}
	
	public String getTargetName() {
		return targetName;
	}
	
	public String getNote() {
		return note;
	}
	
	public String getDate() {
		return date;
	}
}
