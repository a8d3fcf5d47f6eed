package me.selravex.basic.listener;

import org.bukkit.event.Listener;

/**
 * Registered by BasicPlugin; has no handlers yet.
 */
public class AsyncPotionListener implements Listener {

}
