/*
 * Declares a single callback method that takes no arguments and returns nothing, for implementers
 * to supply.
 */
package com.dallaren.game.tools.clear;

public interface MemoryCleanSuccesInf {
    void MemoryCleanSucces();
}
