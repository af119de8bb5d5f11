/*
 * Keeps the sections of the remote controls leaf page in a state flow and rebuilds them whenever
 * the order of the favourite or the other controls changes. Each control's tile comes from the
 * first of the eight view services whose current state has that control's type. Only a change of
 * order triggers a rebuild, and the tiles are read at that moment. The internal overload builds
 * the same sections from given tiles and the current order, without writing the state flow.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service

import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.BaseRemoteControlsItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.RemoteControlPlaceholderItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.RemoteControlsExpiringSoonItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.RemoteControlsItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.RemoteControlsSelectedItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder.RemoteControlItemViewHolder
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControlsViewState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

/**
 * Builds the sections of the remote controls leaf page from the favourite and other controls in the user's order,
 * using the fixed tile of each control: the favourites with free slots up to four, the others, and the hint when a
 * control's services run out soon.
 */
class DefaultRemoteControlsViewService(
    private val remoteControlsService: RemoteControlsService,
    lockControlViewService: RemoteControlViewService,
    auxHeatViewService: RemoteControlViewService,
    flashViewService: RemoteControlViewService,
    hornViewService: RemoteControlViewService,
    preconditionViewService: RemoteControlViewService,
    sunroofViewService: RemoteControlViewService,
    windowsViewService: RemoteControlViewService,
    engineViewService: RemoteControlViewService,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : RemoteControlsViewService {

    /**
     * Stays null until both order flows have given a value.
     */
    internal val mutableRemoteControlsViewState = MutableStateFlow<RemoteControlsViewState?>(null)

    override val remoteControlsViewState: StateFlow<RemoteControlsViewState?> = mutableRemoteControlsViewState

    /**
     * The list order decides which service wins when several report the same type. A service whose
     * state is still null is skipped.
     */
    private val services = listOf(
        lockControlViewService,
        auxHeatViewService,
        flashViewService,
        hornViewService,
        preconditionViewService,
        sunroofViewService,
        windowsViewService,
        engineViewService
    ).map { it.remoteControlViewState }

    init {
        // combine waits for a value from both flows, then reruns on each change of either one. The
        // lambda writes the state and emits Unit, and launchIn collects on coroutineScope, which
        // uses Dispatchers.IO by default.
        remoteControlsService.favoritesFlow
            .combine(remoteControlsService.nonFavoritesFlow) { favorites, nonFavorites ->
                mutableRemoteControlsViewState.value = newRemoteControlsState(favorites, nonFavorites)
            }
            .launchIn(coroutineScope)
    }

    /**
     * Reads only current values, so a tile that is not known yet is left out of the sections.
     */
    private fun viewStateOf(remoteControl: RemoteControl): RemoteControlViewState? =
        services.firstNotNullOfOrNull { flow -> flow.value?.takeIf { it.type == remoteControl } }

    /**
     * The sections for the given tiles of the controls, in the user's current order.
     */
    internal fun newRemoteControlsState(states: Array<RemoteControlViewState>): RemoteControlsViewState =
        newRemoteControlsState(remoteControlsService.favoritesFlow.value, remoteControlsService.nonFavoritesFlow.value) { control ->
            states.firstOrNull { it.type == control }
        }

    private fun newRemoteControlsState(
        favorites: List<RemoteControl>,
        nonFavorites: List<RemoteControl>,
        viewStateOf: (RemoteControl) -> RemoteControlViewState? = ::viewStateOf
    ): RemoteControlsViewState {
        // Controls without a tile are dropped here, before the placeholder count is taken.
        val favoriteStates = favorites.mapNotNull(viewStateOf)
        val nonFavoriteStates = nonFavorites.mapNotNull(viewStateOf)
        // Example: with favourites [DOOR_LOCK, WINDOWS] and both tiles known, two favourite tiles
        // are followed by 4 - 2 = 2 placeholders. With five favourites, -1 is raised to 0 and all
        // five are kept.
        val favoriteItems: List<BaseRecyclerItem> = favoriteStates.map {
            RemoteControlItemViewHolder(it, false, RemoteControlItemViewHolder.Background.FAVORITE, null)
        } + List((MAX_FAVORITES_ITEMS - favoriteStates.size).coerceAtLeast(0)) { RemoteControlPlaceholderItem() }
        // The other controls get no placeholders.
        val nonFavoriteItems: List<BaseRecyclerItem> = nonFavoriteStates.map {
            RemoteControlItemViewHolder(it, true, RemoteControlItemViewHolder.Background.NON_FAVORITE, null)
        }
        val items = mutableListOf<BaseRemoteControlsItem>()
        // The expiring-soon hint comes first, and only if any favourite or other tile is expiring
        // soon.
        if ((favoriteStates + nonFavoriteStates).any { it.expiringSoon }) items.add(RemoteControlsExpiringSoonItem)
        // Both sections are draggable, and the favourites section comes before the others.
        items.add(RemoteControlsSelectedItem(draggable = true, controls = favoriteItems))
        items.add(RemoteControlsItem(draggable = true, controls = nonFavoriteItems))
        return RemoteControlsViewState(items)
    }

    companion object {
        /**
         * This is the number of slots filled up with placeholders; it does not cap the favourites
         * shown.
         */
        private const val MAX_FAVORITES_ITEMS = 4
    }
}
