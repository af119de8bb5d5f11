/*
 * Overview screen states: loading, with a full-screen flag, or the card list with add-button
 * visibility and a scroll-to-top flag.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview

import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview.adapter.RfidItemCard

sealed class RfidCardsOverviewViewState {
    class Loading(val fullScreen: Boolean) : RfidCardsOverviewViewState()
    class ShowRfidCards(
        val rfidCardList: List<RfidItemCard>,
        val showAddButton: Boolean = true,
        val scrollToTop: Boolean
    ) : RfidCardsOverviewViewState()
}
