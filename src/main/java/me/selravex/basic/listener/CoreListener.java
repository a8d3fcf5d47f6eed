/*
 * Declares an empty class with no fields, methods or event handlers.
 */
package me.selravex.basic.listener;

public class CoreListener {

}
