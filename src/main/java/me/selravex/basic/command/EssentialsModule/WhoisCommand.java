/*
 * Declares an empty class with no members and no command handling.
 */
package me.selravex.basic.command.EssentialsModule;

public class WhoisCommand {

}
