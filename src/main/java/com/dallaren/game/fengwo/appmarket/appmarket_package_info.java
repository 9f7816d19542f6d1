/*
 * Declares an empty class with no members in the appmarket package.
 */
package com.dallaren.game.fengwo.appmarket;

public class appmarket_package_info {
}
