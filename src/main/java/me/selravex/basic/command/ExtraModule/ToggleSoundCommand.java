/*
 * Declares an empty class with no fields or methods, so it has no behaviour.
 */
package me.selravex.basic.command.ExtraModule;

public class ToggleSoundCommand {

}
