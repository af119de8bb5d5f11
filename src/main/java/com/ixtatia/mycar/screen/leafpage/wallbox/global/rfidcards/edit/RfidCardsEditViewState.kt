package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.edit

/**
 * What the RFID card edit page is told: whether the name can be saved, and that it was saved.
 */
sealed class RfidCardsEditViewState {
    object ReadyToUpdate : RfidCardsEditViewState()
    object NotReadyToUpdate : RfidCardsEditViewState()
    object UpdateSuccessfully : RfidCardsEditViewState()
}
