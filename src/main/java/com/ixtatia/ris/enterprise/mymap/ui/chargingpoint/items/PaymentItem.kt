/*
 * Decides which payment and unlocking options a charging point card shows for one station, and
 * publishes each option as a boolean LiveData for the bound layout. update stores the station and
 * derives authentication flags from the station's authentication types. It then recomputes every
 * visibility flag from those flags, the contract payment type, the selected car, feature
 * visibility and vehicle capabilities. updateSelectedEvse changes only the plug-and-charge
 * compatibility flag, so refresh must follow it to replay update with the stored station. Clicking
 * the linkout tracks an event before calling the injected callback.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationAuthenticationType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationPaymentType
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.map.ChargingEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class PaymentItem(
    val isPlugAndChargeServiceIdActivated: Boolean,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val myCarProviderAbstraction: MyCarProviderAbstraction,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val onMmeContractLinkoutClick: () -> Unit
) : MultipleRecyclerItem() {

    /**
     * Kept so that refresh can recompute the flags; it stays null until the first update, and
     * while it is null refresh only logs.
     */
    private var stationData: ChargingStationData? = null

    /**
     * @return true If the current station has Remote Start authentication methods
     */
    internal var stationHasRemoteAuthentication = false

    /**
     * @return true If the current station has RFID authentication methods
     */
    internal var stationHasRFIDAuthentication = false

    /**
     * @return true if the EV compatible with PnC
     */
    internal var isPlugAndChargeCompatible = true

    override val layoutRes: Int
        get() = R.layout.item_charging_point_payment

    override val modelId: Int get() = BR.item

    val showMercedesMeChargeLinkout = NonNullableLiveData(false)
    val showMeChargeCard = NonNullableLiveData(false)
    val showMeApp = NonNullableLiveData(false)
    val showMbux = NonNullableLiveData(false)
    val showPlugAndCharge = NonNullableLiveData(false)
    val showTeslaApp = NonNullableLiveData(false)
    val showUnknown = NonNullableLiveData(false)
    val showTitle = NonNullableLiveData(false)

    fun update(stationData: ChargingStationData) {
        this.stationData = stationData
        val authenticationTypes = stationData.authenticationTypes
        stationHasRFIDAuthentication = authenticationTypes.contains(ChargingStationAuthenticationType.Rfid)
        // Either remote variant counts, so a station that lists only RemoteStartStop still enables
        // the app and MBUX options.
        stationHasRemoteAuthentication =
            authenticationTypes.contains(ChargingStationAuthenticationType.RemoteStart) ||
            authenticationTypes.contains(ChargingStationAuthenticationType.RemoteStartStop)

        val contractAsPayment = hasContractAsPayment(stationData)
        val teslaApp = authenticationTypes.contains(ChargingStationAuthenticationType.TeslaApp)

        showMercedesMeChargeLinkout.value = shouldShowMmeChargeLinkout(contractAsPayment)
        showMeChargeCard.value = contractAsPayment && stationHasRFIDAuthentication
        showMeApp.value = contractAsPayment && stationHasRemoteAuthentication
        // MBUX follows the app option but is hidden when the vehicle capabilities provider reports
        // an MMA vehicle.
        showMbux.value = contractAsPayment && stationHasRemoteAuthentication && vehicleCapabilitiesProvider.isMmaVehicle.not()
        // Uses the compatibility from the last updateSelectedEvse call, which is true before any
        // call. For example, Iso15118 listed with the service id activated but an AC EVSE selected
        // gives false.
        showPlugAndCharge.value = hasPlugAndCharge(authenticationTypes) && isPlugAndChargeCompatible
        showTeslaApp.value = teslaApp
        // Unknown is shown only when the station neither takes contract payment nor lists
        // TeslaApp. For example, contract payment with only RFID shows the card and hides the app,
        // MBUX and unknown options.
        showUnknown.value = (contractAsPayment || teslaApp).not()
        showTitle.value = true
    }

    /**
     * All four conditions must hold; a car that is not owned, a service that is already active or
     * a disabled toggle each hide the linkout.
     */
    internal fun shouldShowMmeChargeLinkout(stationAcceptsContractAsPayment: Boolean): Boolean =
        stationAcceptsContractAsPayment &&
        isCarOwner() &&
        isMMeServiceActive().not() &&
        isServiceActivationButtonToggleEnabled()

    /**
     * Whether the feature visibility enables the contract activation CTA button
     */
    private fun isServiceActivationButtonToggleEnabled(): Boolean {
        return featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-charging-station-unlocking-option-activate-contract-cta-button")
    }

    internal fun hasPlugAndCharge(authenticationTypes: List<ChargingStationAuthenticationType>): Boolean {
        return authenticationTypes.contains(ChargingStationAuthenticationType.Iso15118) && isPlugAndChargeServiceIdActivated
    }

    internal fun hasContractAsPayment(stationData: ChargingStationData): Boolean {
        return stationData.paymentTypes.contains(ChargingStationPaymentType.Contract)
    }

    private fun isCarOwner(): Boolean {
        // No selected car counts as not being the owner.
        return myCarProviderAbstraction.selectedCar?.isOwner ?: false
    }

    private fun isMMeServiceActive(): Boolean {
        return featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(683)
    }

    fun onMercedesMeLinkoutClick() {
        ChargingEvent.MercedesMeChargeServiceActivationTapped.trackEvent()
        onMmeContractLinkoutClick()
    }

    /**
     * Updates the current state of the compatibility of the EV with the selected EVSE.
     */
    fun updateSelectedEvse(item: EvseItem) {
        // Does not touch the LiveData flags by itself; call refresh afterwards to apply the
        // change.
        isPlugAndChargeCompatible = item.evseData.isEvseDc()
    }

    /**
     * Refreshes the payment methods showed
     */
    fun refresh() {
        // If refresh runs before any update, every flag, including the title, stays at its false
        // default.
        if (stationData != null) {
            update(stationData!!)
        } else {
            MyStarLogger.d("Not able to refresh card, station data not available yet", TAG)
        }
    }

    companion object {
        private const val TAG = "PaymentItem"
    }
}
