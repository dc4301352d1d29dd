package com.solvetro.spymissions.objects;

/**
 * Marks objects that stay in the inventory after being used for a puzzle.
 */
public interface IStayInInventory {
}
