/*
 * Holds the resource ids of a top item's title and text, plus an optional info icon that defaults
 * to null.
 */
package com.ixtatia.mycar.screen.hometab.shared

data class TopItemState(val titleRes: Int, val textRes: Int, val infoIconRes: Int? = null)
