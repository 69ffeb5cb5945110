/*
 * Declares an empty class with no fields or methods.
 */
package me.alnoren.dragonswelcome.inventories;

public class KickManager {
}
