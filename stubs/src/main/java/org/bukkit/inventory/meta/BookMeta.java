// Stand-in for the Bukkit API: the meta of a writable book.
package org.bukkit.inventory.meta;

/**
 * Keeps no pages, title or author, unlike Bukkit.
 */
public class BookMeta extends ItemMeta {
}
