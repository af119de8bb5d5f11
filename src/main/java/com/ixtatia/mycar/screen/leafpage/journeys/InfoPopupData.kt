/*
 * Holds the title and message text shown in an info popup.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

data class InfoPopupData(val title: String, val message: CharSequence)
