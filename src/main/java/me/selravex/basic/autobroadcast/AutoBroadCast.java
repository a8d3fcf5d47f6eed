/*
 * Base type for a repeating announcement: a fixed interval in milliseconds plus message lines
 * supplied by subclasses.
 */
package me.selravex.basic.autobroadcast;

import java.util.List;

public abstract class AutoBroadCast {

	private long timer;
	
	public AutoBroadCast(long time) {
		this.timer = time;
	}
	
	public abstract List<String> message();

    public abstract long reset();
    
    public long getTimer() {
    	return timer;
    }
}
