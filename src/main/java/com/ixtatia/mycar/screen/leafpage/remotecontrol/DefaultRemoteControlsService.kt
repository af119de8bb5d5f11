package com.ixtatia.mycar.screen.leafpage.remotecontrol

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.preferences.RemoteControlPreferenceRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Joins the stored order with the controls that the vehicle offers: stored favourites and others keep their order,
 * controls that are no longer offered drop out, and newly offered ones join the others at the end.
 */
class DefaultRemoteControlsService(
    private val remoteControlPreferenceRepository: RemoteControlPreferenceRepositoryImpl,
    private val remoteControlsProviderFactory: RemoteControlsProviderFactory,
    carStatusManager: CarStatusManager,
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : RemoteControlsService {

    private val mutableFavoritesFlow = MutableStateFlow<List<RemoteControl>>(emptyList())
    private val mutableNonFavoritesFlow = MutableStateFlow<List<RemoteControl>>(emptyList())

    override val favoritesFlow: StateFlow<List<RemoteControl>> = mutableFavoritesFlow
    override val nonFavoritesFlow: StateFlow<List<RemoteControl>> = mutableNonFavoritesFlow

    init {
        combine(remoteControlPreferenceRepository.orderPreferencesFlow, carStatusManager.carStatusFlow) { order, _ ->
            val available = remoteControlsProviderFactory.getAvailableRemoteControls()
            val favorites = order.favorites.filter { it in available }
            val nonFavorites = order.nonFavorites.filter { it in available && it !in favorites } +
                available.filter { it !in favorites && it !in order.nonFavorites }
            mutableFavoritesFlow.value = favorites
            mutableNonFavoritesFlow.value = nonFavorites
        }.launchIn(coroutineScope)
    }

    override fun getFavoriteRemoteControls(): List<RemoteControl> = favoritesFlow.value

    override fun setFavoriteRemoteControls(remoteControls: List<RemoteControl>) {
        mutableFavoritesFlow.value = remoteControls
        coroutineScope.launch { remoteControlPreferenceRepository.setFavoriteOrder(remoteControls) }
    }

    override fun setNonFavoriteRemoteControls(remoteControls: List<RemoteControl>) {
        mutableNonFavoritesFlow.value = remoteControls
        coroutineScope.launch { remoteControlPreferenceRepository.setNonFavoriteOrder(remoteControls) }
    }
}
