/*
 * Turns listener callbacks into events on a shared flow that FeatureHighlightStateManager
 * consumers collect. Each callback launches a coroutine in the injected scope, so the caller
 * returns without suspending. The same MutableSharedFlow is both the emitter and the exposed flow,
 * so collectors see exactly what this class emits.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.flow

import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class FeatureHighlightStateManagerImpl(
    private val mutableInformationFlow: MutableSharedFlow<FeatureHighlightStateChange> = MutableSharedFlow(),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : FeatureHighlightStateManager, FeatureHighlightStatusListener {

    companion object {
        private const val TAG = "FeatureHighlightStateManagerImpl"
    }

    override val featureHighlightChangeFlow: Flow<FeatureHighlightStateChange> =
        mutableInformationFlow

    override fun onFeatureInformationStatusChange(featureKey: String, newStatus: Boolean) {
        MyStarLogger.v("Feature information status changed to $newStatus", TAG)
        // Separate launches on Dispatchers.Default can run concurrently, so two quick callbacks
        // are not guaranteed to reach collectors in call order.
        coroutineScope.launch {
            // The instant is taken when the coroutine runs, not when the callback was made.
            val featureHighlightChange = FeatureHighlightStateChange(
                newState = newStatus,
                featureKey = featureKey,
                instant = Instant.now()
            )
            MyStarLogger.v("Dispatching feature highlight change $featureHighlightChange", TAG)
            mutableInformationFlow.emit(featureHighlightChange)
        }
    }
}
