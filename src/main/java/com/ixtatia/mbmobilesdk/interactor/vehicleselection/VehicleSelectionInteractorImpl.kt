/*
 * Reads the selection from SelectedVehiclePreference. After each change, it launches the
 * publication of CacheEvent.VehicleSelectionChanged on the event bus in the injected scope. The
 * preference is written before that launch, so listeners handling the event see the new selection.
 */
package com.ixtatia.mbmobilesdk.interactor.vehicleselection

import com.ixtatia.mbmobilesdk.eventbus.EventBus
import com.ixtatia.mbmobilesdk.eventbus.events.CacheEvent
import com.ixtatia.mbmobilesdk.service.vehicleselector.domain.SelectedVehiclePreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Keeps the selected vehicle in [selectedVehiclePreference] and tells the caches when it
 * changes.
 */
internal class VehicleSelectionInteractorImpl @Inject constructor(
    private val eventBus: EventBus,
    private val selectedVehiclePreference: SelectedVehiclePreference,
    private val scope: CoroutineScope
) : VehicleSelectionInteractor {

    /**
     * Each read returns the preference's flow.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("selectedVehicleIdFlow")
    override val selectedVehicleId: StateFlow<String?>
        get() = selectedVehiclePreference.selectedVehicleFinOrVin()

    override fun getSelectedVehicleId(): StateFlow<String?> = selectedVehicleId

    override fun getSelectedVehicleIdSynchronously(): String? = selectedVehiclePreference.selectedVehicleId()

    override fun updateSelectedVehicleId(finOrVin: String) {
        // Selecting the vehicle that is already selected changes nothing and publishes no event.
        if (selectedVehiclePreference.selectedVehicleId() == finOrVin) return
        selectedVehiclePreference.selectVehicle(finOrVin)
        publishSelectionChanged()
    }

    override fun clearSelection() {
        // Clearing publishes an event even when nothing was selected.
        selectedVehiclePreference.clear()
        publishSelectionChanged()
    }

    private fun publishSelectionChanged() {
        // The caller returns before the event is produced.
        scope.launch { eventBus.produceEvent(CacheEvent.VehicleSelectionChanged) }
    }
}
