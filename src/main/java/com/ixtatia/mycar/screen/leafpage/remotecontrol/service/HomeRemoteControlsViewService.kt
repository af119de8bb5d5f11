/*
 * Builds the home card's list of remote control items by merging the favorite and non-favorite
 * order from RemoteControlsService with the live states of eight per-control view services. A
 * change in either source calls createViewState. It matches each listed control to a service by
 * the type of that service's current state, turns the favorites into items, pads free slots with
 * placeholders and publishes the result to a StateFlow, which stays null until the first rebuild.
 * Every built item shares navigationCommandQueue.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service

import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.RemoteControlPlaceholderItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder.RemoteControlItemViewHolder
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.HomeRemoteControlsViewState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.auxheat.HomeAuxHeatViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.doorlock.HomeLockControlViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.engine.HomeEngineViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.flash.HomeFlashViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.horn.HomeHornViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.precond.HomePreconditionViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.sunroof.HomeSunroofViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.windows.HomeWindowsViewService
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

/**
 * The state flow and scope can be injected; by default a fresh null flow and an IO scope are made,
 * and both collectors run in that scope for as long as it lives.
 */
class HomeRemoteControlsViewService(
    homeLockControlViewService: HomeLockControlViewService,
    homeAuxHeatViewService: HomeAuxHeatViewService,
    homeFlashViewService: HomeFlashViewService,
    homeHornViewService: HomeHornViewService,
    homePreconditionViewService: HomePreconditionViewService,
    homeSunroofViewService: HomeSunroofViewService,
    homeWindowsViewService: HomeWindowsViewService,
    homeEngineViewService: HomeEngineViewService,
    private val remoteControlsService: RemoteControlsService,
    private val mutableRemoteControlsViewState: MutableStateFlow<HomeRemoteControlsViewState?> = MutableStateFlow(null),
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) {

    companion object {
        /**
         * Caps only how many slots placeholders may fill up to; favorites beyond it are still all
         * shown.
         */
        private const val MAX_FAVORITES_ITEMS = 4
    }

    /**
     * Read-only view of the flow that createViewState writes.
     */
    val homeRemoteControlsViewState: StateFlow<HomeRemoteControlsViewState?> =
        mutableRemoteControlsViewState

    /**
     * One queue handed to every favorite item built in mapToViewItemsList.
     */
    val navigationCommandQueue = SingleLiveEvent<Command>()

    /**
     * Order matters: matching picks the first service whose current state has the wanted type, and
     * a service whose state is null matches nothing.
     */
    private val services = listOf<RemoteControlViewService>(
        homeLockControlViewService,
        homeAuxHeatViewService,
        homeFlashViewService,
        homeHornViewService,
        homePreconditionViewService,
        homeSunroofViewService,
        homeWindowsViewService,
        homeEngineViewService
    ).map { it.remoteControlViewState }

    init {
        // Both collectors ignore the emitted values and rebuild the whole state from the current
        // values of the flows and services, one rebuild at a time (they run on different IO threads:
        // a rebuild that read the old favorites must not write after one that read the new).
        remoteControlsService.favoritesFlow
            .combine(remoteControlsService.nonFavoritesFlow) { _, _ ->
                createViewState()
            }
            .launchIn(coroutineScope)

        // Each service flow is a StateFlow, so it already holds a value and combine emits right
        // away.
        combine(services) { createViewState() }
            .launchIn(coroutineScope)
    }

    @Synchronized
    private fun createViewState() {
        // The current values are read here rather than taken from the collectors, so each rebuild
        // uses the latest lists.
        val favorites = remoteControlsService.favoritesFlow.value
        val nonFavorites = remoteControlsService.nonFavoritesFlow.value

        // Favorites with no matching service are dropped, and the item order follows the favorites
        // list.
        val favoriteStateFlows = favorites.mapNotNull { remoteControl ->
            services.firstOrNull { viewStateFlow ->
                viewStateFlow.value?.type == remoteControl
            }
        }
        // A matched state read again here can be null by now and is then skipped.
        val favoriteViewStates = favoriteStateFlows.mapNotNull { it.value }

        val nonFavoriteStateFlows = nonFavorites.mapNotNull { remoteControl ->
            services.firstOrNull { viewStateFlow ->
                viewStateFlow.value?.type == remoteControl
            }
        }
        // The list is customizable only when at least one non-favorite control has a matching
        // service.
        val isListCustomizable = nonFavoriteStateFlows.isNotEmpty()

        val viewItemsList = mapToViewItemsList(
            favoriteViewStates,
            nonFavoriteStateFlows,
            isListCustomizable
        )

        mutableRemoteControlsViewState.value = HomeRemoteControlsViewState(
            controls = viewItemsList,
            isListCustomizable = isListCustomizable
        )
    }

    private fun mapToViewItemsList(
        favoriteViewStates: List<RemoteControlViewState>,
        nonFavoriteStates: List<StateFlow<RemoteControlViewState?>>,
        isListCustomizable: Boolean
    ): List<BaseRecyclerItem> {
        val viewItemList = mutableListOf<BaseRecyclerItem>()
        viewItemList.addAll(favoriteViewStates.map { remoteViewState ->
            RemoteControlItemViewHolder(
                remoteViewState,
                true,
                RemoteControlItemViewHolder.Background.HOME,
                navigationCommandQueue
            )
        })

        // Fill the free favorite slots (up to MAX_FAVORITES_ITEMS) with placeholders
        val viewItemListSize = favoriteViewStates.size
        // Free slots are favorites plus non-favorites, capped at MAX_FAVORITES_ITEMS, minus
        // favorites. For example, 2 favorites and 5 non-favorites give min(7, 4) - 2 = 2
        // placeholders, while 5 favorites give -1.
        val placeholdersMaxCount = minOf(
            viewItemListSize + nonFavoriteStates.size,
            MAX_FAVORITES_ITEMS
        ) - viewItemListSize

        // A count of zero or less makes an empty range, so no placeholders are added.
        for (i in IntRange(0, placeholdersMaxCount - 1)) {
            // With no non-favorites the count is already zero or less.
            if (isListCustomizable) viewItemList.add(RemoteControlPlaceholderItem(isHomeCard = true))
        }

        // Returns a read-only copy of the built list.
        return viewItemList.toList()
    }
}
