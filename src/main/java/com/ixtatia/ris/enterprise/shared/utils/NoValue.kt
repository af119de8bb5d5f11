package com.ixtatia.ris.enterprise.shared.utils

/*
 * Screens that build a number or a text from a setting fall back to -1 and to "" where the setting
 * has none; these checks find such fallbacks.
 */

fun isAnyIntNoValue(vararg values: Int): Boolean = values.any { it == -1 }

fun isAnyStringNoValue(vararg values: String): Boolean = values.any { it.isEmpty() }
