/*
 * Pairs a title text with a message text; equality compares both.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

data class InfoPopup(val title: String, val message: String)
