/*
 * Holds the texts and loading flag one RFID card row displays.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview.adapter

data class RfidItemCardViewState(
    val isLoading: Boolean = false,
    val referenceName: String,
    val contractId: String,
    val uid: String
)
