/*
 * Rebuilds the bottom-navigation tab list by calling every factory in turn and publishes it
 * through a StateFlow that starts out holding the defaults. A rebuild runs whenever the car
 * status, feature highlight or store-tab-selected flows emit; these are collected on the injected
 * scope. A rebuild also runs on demand through onStateChange. Because a MutableStateFlow skips
 * values equal to its current one, an unchanged list does not reach collectors again.
 */
package com.ixtatia.mycar.screen.main.bottomnavigation

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.screen.leafpage.whatisnew.flow.FeatureHighlightStateManager
import com.ixtatia.mycar.screen.main.bottomnavigation.store.StoreTabBatchHandler
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class GlobalBottomNavigationInfoService(
    private val defaultBottomNavigationInfo: List<BottomNavigationInfo>,
    private val mutableFlow: MutableStateFlow<List<BottomNavigationInfo>> = MutableStateFlow(defaultBottomNavigationInfo),
    private val bottomNavigationInfoFactories: List<BottomNavigationInfoFactory>,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    carStatusManager: CarStatusManager,
    featureInformationStateManager: FeatureHighlightStateManager,
    storeTabBatchHandler: StoreTabBatchHandler
) : BottomNavigationInfoService,
    BottomNavigationStateManager {

    companion object {
        private const val TAG = "GlobalBottomNavigationInfoService"
    }

    override val bottomNavigationInfoFlow: StateFlow<List<BottomNavigationInfo>>
        get() = mutableFlow

    /**
     * Collection starts during construction and lasts as long as coroutineScope; by default that
     * is a new Dispatchers.Default scope that nothing here cancels.
     */
    init {
        merge(
            carStatusManager.carStatusFlow,
            featureInformationStateManager.featureHighlightChangeFlow,
            storeTabBatchHandler.storeTabSelectedFlow
        )
            .onEach {
                evaluateBottomNavigationInfo()
            }
            .launchIn(coroutineScope)
    }

    private suspend fun evaluateBottomNavigationInfo() {
        // One entry per factory, in factory-list order; an empty factory list publishes an empty
        // list.
        val newBottomNavigationInfo = mutableListOf<BottomNavigationInfo>().apply {
            bottomNavigationInfoFactories.forEach { factory ->
                add(factory.create())
            }
        }
        MyStarLogger.v("Emitting new bottom navigation info: $newBottomNavigationInfo", TAG)
        emit(newBottomNavigationInfo)
    }

    private suspend fun emit(newBottomNavigationInfo: List<BottomNavigationInfo>) {
        mutableFlow.emit(newBottomNavigationInfo)
    }

    /**
     * Runs the same rebuild in the caller's coroutine rather than on coroutineScope.
     */
    override suspend fun onStateChange() {
        evaluateBottomNavigationInfo()
    }
}
