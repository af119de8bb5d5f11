package com.ixtatia.mycar.screen.hometab.items.tyrechange

/**
 * The tyre change card's data: the season to show and the user's "remind me next season" choice.
 */
interface TyreChangeRepository {
    suspend fun getTyreSeason(viewState: TyreChangeViewState): TyreChangeViewState

    suspend fun updateReminderNextSeason(viewState: TyreChangeViewState)
}
