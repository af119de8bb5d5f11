/*
 * Holds the state for the charging station form's additional settings row: a show-on-map flag plus
 * two per-vehicle toggle lists, CDR items and VBR items. updateHistoryItems and updateVbrItems
 * each rebuild one list from a status list, loading every vehicle by VIN. Each also sets the
 * shared multiple-vehicle flags using the other list's current size, so the flags depend on the
 * order of the two calls. The toggles are linked by VIN: turning CDR off posts VBR off, and a VBR
 * status of true posts CDR on. Two MediatorLiveData objects combine these flags into visibility
 * values for the layout.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items

import androidx.lifecycle.MediatorLiveData
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStationCarCdrStatus
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStationCarVbrStatus
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction

/**
 * All four callbacks are optional, and each place that uses them skips the call when they are
 * null.
 */
class AdditionalSettingsItem(
    val myCarProvider: MyCarProviderAbstraction,
    val defaultCdrText: String,
    val defaultVbrText: String,
    val isBlocking: NonNullableLiveData<Boolean>,
    val isCdrSettingsVisible: NonNullableLiveData<Boolean>,
    val isVbrSettingsVisible: NonNullableLiveData<Boolean>,
    val interactingFieldsTracker: MyChargingStationEvents.InteractingFieldsTracker,
    private val onClickCdr: (() -> Unit)? = null,
    private val onClickVbr: (() -> Unit)? = null,
    private val onCdrToggled: ((value: Boolean) -> Unit)? = null,
    private val onVbrToggled: ((vin: String, value: Boolean, isCdrToBeEnabled: Boolean) -> Unit)? = null
) : MultipleRecyclerItem() {

    val showOnMap: NonNullableLiveData<Boolean> = NonNullableLiveData(true)
    val cdrSettings = MutableLiveArrayList<CdrSettingsItem>()
    val vbrSettings = MutableLiveArrayList<VbrSettingsItem>()
    val hasMultipleCdrVehicles: NonNullableLiveData<Boolean> = NonNullableLiveData(false)
    val hasMultipleVbrVehicles: NonNullableLiveData<Boolean> = NonNullableLiveData(false)
    /**
     * Only updateHistoryItems sets this, but both update methods read it, so the VBR update keeps
     * whatever the last CDR update decided.
     */
    private var hasMultipleOwners = false
    /**
     * These take the visibility flags' values once, at construction; afterwards the update methods
     * overwrite them and also require a non-empty list.
     */
    val showCdrHistory: NonNullableLiveData<Boolean> = NonNullableLiveData(isCdrSettingsVisible.value)
    val showVbrSettings: NonNullableLiveData<Boolean> = NonNullableLiveData(isVbrSettingsVisible.value)

    /**
     * This holds no value until an observer makes it active; after that it recomputes whenever
     * either source changes.
     */
    val overallMultipleCdrVisibility = object : MediatorLiveData<Boolean>() {
        init {
            addSource(hasMultipleCdrVehicles) { update() }
            addSource(showCdrHistory) { update() }
        }

        private fun update() {
            value = (hasMultipleCdrVehicles.value && showCdrHistory.value)
        }
    }
    val overallMultipleVbrVisibility = object : MediatorLiveData<Boolean>() {
        init {
            addSource(hasMultipleVbrVehicles) { update() }
            addSource(showVbrSettings) { update() }
        }

        private fun update() {
            value = (hasMultipleVbrVehicles.value && showVbrSettings.value)
        }
    }

    fun updateShowOnMap(chargingStation: MyChargingStation? = null) {
        // A null station, or no station argument at all, leaves the row shown (true).
        showOnMap.value = chargingStation?.showOnMap ?: true
    }

    suspend fun updateHistoryItems(cdrStatus: List<MyChargingStationCarCdrStatus>) {
        // This counts the VBR items left by the last updateVbrItems call. For example, one CDR
        // status and two VBR items still gives true.
        val showMultipleCarInfo = (cdrStatus.size > 1 || vbrSettings.value.size > 1)
        // This is true only for exactly one status whose VIN differs from the selected vehicle,
        // for example a single status for another owner's car.
        hasMultipleOwners = (cdrStatus.size == 1 && cdrStatus.first().vin != myCarProvider.selectedFinOrVin)

        with(cdrSettings.value) {
            clear()
            addAll(cdrStatus.mapNotNull { status ->
                val vin = status.vin ?: return@mapNotNull null

                //retrieve vehicle
                val vehicle = MBCarKit.loadVehicleByVinAwait(vin)
                // If the vehicle cannot be loaded, the item keeps the VIN from the status.
                val correctVin = vehicle?.vin ?: vin
                val vehicleInfo = getCdrVehicleInfo(vehicle?.model, vehicle?.licensePlate)
                // The initial value ORs in isVbrEnabledForVin, which reads the current VBR list,
                // so it only reflects VBR items built by an earlier updateVbrItems call.
                CdrSettingsItem(
                    vin = correctVin,
                    defaultText = defaultCdrText,
                    vehicleInfo = vehicleInfo,
                    isInfoVisible = hasMultipleCdrVehicles,
                    isBlocking = isBlocking,
                    homeChargingHistory = NonNullableLiveData(status.homeChargingHistory || isVbrEnabledForVin(vin)) {
                        // This lambda first forwards the new value to onCdrToggled, then clears
                        // the same VIN's VBR toggle when the value is false.
                        onCdrToggled?.invoke(it)
                        checkForDependentVbrToggle(vin, it)
                    },
                    onClick = onClickCdr,
                    interactingFieldsTracker = interactingFieldsTracker
                )
            })
        }
        hasMultipleCdrVehicles.value = showMultipleCarInfo || hasMultipleOwners
        hasMultipleVbrVehicles.value = showMultipleCarInfo
        // The section shows only when it is allowed and at least one status had a VIN.
        showCdrHistory.value = isCdrSettingsVisible.value && cdrSettings.value.isNotEmpty()
        // The list was changed in place through value, so observers are told explicitly here.
        cdrSettings.dispatchChange()
    }

    suspend fun updateVbrItems(vbrStatus: List<MyChargingStationCarVbrStatus>) {
        val showMultipleCarInfo = (vbrStatus.size > 1 || cdrSettings.value.size > 1)
        with(vbrSettings.value) {
            clear()
            addAll(vbrStatus.mapNotNull { status ->
                val vin = status.vin ?: return@mapNotNull null
                // This affects only CDR items that already exist. If updateHistoryItems has not
                // run yet, nothing is turned on.
                if (status.chargingReimbursement) {
                    //if reimbursement is true, we need to set CDR to true, independent of CDR status
                    enableCdrToggle(vin)
                }

                //retrieve vehicle
                val vehicle = MBCarKit.loadVehicleByVinAwait(vin)
                val correctVin = vehicle?.vin ?: vin
                val vehicleInfo = getVbrVehicleInfo(vehicle?.model, vehicle?.licensePlate)
                VbrSettingsItem(
                    vin = correctVin,
                    defaultText = defaultVbrText,
                    vehicleInfo = vehicleInfo,
                    isInfoVisible = hasMultipleVbrVehicles,
                    isBlocking = isBlocking,
                    homeReimbursement = NonNullableLiveData(status.chargingReimbursement, true) {
                        // The confirmation flag uses the status VIN. It is true only when turning
                        // VBR on while that VIN's CDR item is off.
                        onVbrToggled?.invoke(vehicle?.vin ?: vin, it, isConfirmForCdrNeeded(vin, it))
                    },
                    onVbrClick = onClickVbr,
                    interactingFieldsTracker = interactingFieldsTracker
                )
            })
        }
        hasMultipleVbrVehicles.value = showMultipleCarInfo
        // The CDR flag also keeps the single-other-vehicle case that updateHistoryItems sets.
        hasMultipleCdrVehicles.value = showMultipleCarInfo || hasMultipleOwners
        showVbrSettings.value = isVbrSettingsVisible.value && vbrSettings.value.isNotEmpty()
        vbrSettings.dispatchChange()
    }

    private fun getCdrVehicleInfo(model: String?, plate: String?): String {
        // Null parts appear literally in the text: model "A" with no plate gives "A (null)".
        return "$model ($plate)"
    }

    private fun getVbrVehicleInfo(model: String?, plate: String?): String {
        return "$model ($plate)"
    }

    private fun checkForDependentVbrToggle(vin: String, cdrToggleState: Boolean) {
        if (!cdrToggleState) {
            // Only a VBR item that is currently on gets a posted false. postValue applies the
            // value later, not immediately.
            vbrSettings.value.firstOrNull { it.vin == vin && it.homeReimbursement.value }?.let { item ->
                item.homeReimbursement.postValue(false)
            }
        }
    }

    private fun isVbrEnabledForVin(vin: String): Boolean {
        // No matching VBR item counts as disabled.
        return vbrSettings.value.firstOrNull { it.vin == vin }?.homeReimbursement?.value == true
    }

    /**
     * we turn confirm for cdr on when:
     * - vbr is toggled on
     * - cdr was disabled at the time
     */
    private fun isConfirmForCdrNeeded(vin: String, vbrState: Boolean): Boolean {
        //vbr is toggled off, no confirmation needed
        if (!vbrState) return false
        // If there is no CDR item for the VIN, no confirmation is requested.
        return cdrSettings.value.any { it.vin == vin && !it.homeChargingHistory.value }
    }

    fun disableVbrToggle(vin: String) {
        vbrSettings.value.firstOrNull { it.vin == vin }?.apply {
            homeReimbursement.postValue(false)
        }
    }

    /**
     * Only the first CDR item with this VIN gets the posted true.
     */
    fun enableCdrToggle(vin: String) {
        cdrSettings.value.firstOrNull { it.vin == vin }?.apply {
            homeChargingHistory.postValue(true)
        }
    }

    override val layoutRes: Int get() = R.layout.item_my_charging_stations_additional_settings

    /**
     * The binding variable id under which this item is given to the layout.
     */
    override val modelId: Int get() = BR.item

    fun onCdrInfoClicked() = onClickCdr?.invoke()
    fun onVbrInfoClicked() = onClickVbr?.invoke()
}
