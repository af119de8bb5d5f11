/*
 * States the add-card view observes: readiness to submit, a finished add, or the add type to show.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.add

sealed class RfidCardsAddViewState {

    data object ReadyToAdd : RfidCardsAddViewState()
    data object NotReadyToAdd : RfidCardsAddViewState()
    data object AddedSuccessfully : RfidCardsAddViewState()
    class ShowAddType(val rfidAddType : RfidAddType) : RfidCardsAddViewState()

}
