/*
 * Holds the screen state for starting a fueling payment; each with… method returns an updated copy
 * rather than changing the receiver. Station details come in first and reveal the content.
 * Choosing a pump then fixes the flow type, clears the fuel type and seeds a planned amount from
 * the station's price suggestions. Fuel type, amount, payment asset and user data follow, and
 * shouldEnableSubmitButton checks them together against the SEPA rules and the active flow.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelType
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationDetails
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationPump
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationCountry
import com.ixtatia.ris.enterprise.mymap.fueling.util.isSepa

/**
 * hideContent starts true and becomes false through withStationDetails,
 * withPaymentAssetAndStationDetails or withPaymentAsset.
 */
data class PaymentStartState(
    val poiId: String? = null,
    val selectedPump: FuellingStationPump? = null,
    val plannedAmount: PlannedAmount? = null,
    var hideContent: Boolean = true,
    val stationDetails: FuellingStationDetails? = null,
    val selectedFuelType: FuelType? = null,
    var showBottomInfo: Boolean = false,
    var fuelingFlowType: FuelingFlowType? = null,
    var paymentAsset: PaymentAsset? = null,
    var userCountry: String? = null,
    var stationCountry: FuelingStationCountry? = null,
    var userTaxNumber: String? = null,
    var isProcessing: Boolean = false,
    val taxNumberSwitchChecked: Boolean = true,
    val showDSALegalNotice: Boolean = false,
    val showMileageInput: Boolean = false,
    val mileage: Int? = null
) {

    fun withPumpSelected(pump: FuellingStationPump, flow: FuelingFlowType): PaymentStartState {

        val availableAmounts = stationDetails?.details?.priceSuggestions

        // When preSelectedIndex is null the last suggestion is used; with four values the index
        // becomes 3. Without price suggestions plannedAmount becomes null, dropping any earlier
        // amount.
        val prevAmounts = availableAmounts?.let{
            PlannedAmount(
                it.preSelectedIndex ?: it.values.lastIndex,
                getPreselectedAmount(it))}

        // The fuel type is cleared so a choice from the previous pump is not carried over; submit
        // stays off until a new one is picked, unless the pump has no fuelTypes.
        return copy(selectedPump = pump,
            plannedAmount = prevAmounts,
            selectedFuelType = null,
            showBottomInfo = true,
            fuelingFlowType = flow)
    }

    fun withFuelTypeSelected(fuelType: FuelType): PaymentStartState {
        return copy(selectedFuelType = fuelType)
    }

    fun withTaxSwitchChecked(isSwitchChecked: Boolean): PaymentStartState {
        return copy(taxNumberSwitchChecked = isSwitchChecked)

    }

    /**
     * index is read straight from minMaxAmounts, so it must lie within that list; without price
     * suggestions the state is returned unchanged.
     */
    fun withPlannedAmount(index: Int): PaymentStartState =
        stationDetails?.details?.priceSuggestions?.let {
            copy(plannedAmount = PlannedAmount(index, (it.minMaxAmounts[index])))
        } ?: this

    fun withStationDetails(stationDetails: FuellingStationDetails): PaymentStartState {
        return this.copy(
            hideContent = false,
            stationDetails = stationDetails,
            showBottomInfo = false)
    }

    fun withPaymentAssetAndStationDetails(
        stationDetails: FuellingStationDetails,
        paymentAsset: PaymentAsset,
        isPostCommitFlowFeatureAvailable: Boolean
    ): PaymentStartState {
        // The bottom info is shown only when the post-commit feature is unavailable.
        return this.copy(
            hideContent = false,
            stationDetails = stationDetails,
            showBottomInfo = !isPostCommitFlowFeatureAvailable,
            paymentAsset = paymentAsset
            )
    }

    fun withHiddenContent(hideContent: Boolean): PaymentStartState {
       return this.copy(hideContent = hideContent)
    }


    fun withPaymentAsset(paymentAsset: PaymentAsset): PaymentStartState {
        // Setting an asset also ends processing and reveals the content.
        return this.copy(
            paymentAsset = paymentAsset,
            hideContent = false,
            isProcessing = false
        )
    }

    fun withProcessingFlag(isProcessing: Boolean): PaymentStartState {
        return this.copy(isProcessing = isProcessing)
    }

    fun withUserData(
        userCountry: String,
        userTaxNumber: String?,
        stationCountry: FuelingStationCountry?,
        paymentAsset: PaymentAsset
    ): PaymentStartState {
        return this.copy(
            paymentAsset = paymentAsset,
            userCountry = userCountry,
            stationCountry = stationCountry,
            userTaxNumber = userTaxNumber,
        )
    }

    fun withMileage(mileage: Int): PaymentStartState {
        return this.copy(mileage = mileage)
    }

    /**
     * For example, a POST_COMMIT flow with a non-SEPA asset and a pump whose fuelTypes is null is
     * enabled without any planned amount, while PRE_COMMIT also needs plannedAmount; a null flow
     * type is never enabled.
     */
    fun shouldEnableSubmitButton(): Boolean {
        if (!isValidPaymentMethodSelected()) {
            return false
        }
        selectedPump ?: return false

        return when (fuelingFlowType) {
            FuelingFlowType.PRE_COMMIT ->
                plannedAmount != null && (selectedFuelType != null || selectedPump.fuelTypes == null)
            FuelingFlowType.POST_COMMIT ->
                (selectedFuelType != null || selectedPump.fuelTypes == null)
            else -> false
        }
    }

    fun shouldShowAmountLayout(): Boolean =
        fuelingFlowType == FuelingFlowType.PRE_COMMIT

    /**
     * A null userCountry makes the equals check false, so the tax number stays hidden.
     */
    fun shouldShowTaxNumber(): Boolean =
        stationCountry.isPortugal() && userCountry.equals("PT", ignoreCase = true)


    private fun isValidPaymentMethodSelected(): Boolean {
        return paymentAsset != null
                && !isUserNotAllowedToUseSepaOutsideGermany()
                && !isUserSelectedSepaForPreCommitPump()
    }

    /**
     * When ifNotNull yields null, as with a missing asset or country here, the elvis turns it into
     * false.
     */
    fun isUserNotAllowedToUseSepaOutsideGermany() =
        ifNotNull(paymentAsset, stationCountry) { asset, country ->
            (asset.isSepa() && !country.isGermany())
    } ?: false

    /**
     * SEPA assets are rejected for the PRE_COMMIT flow; POST_COMMIT or a missing flow type gives
     * false.
     */
    fun isUserSelectedSepaForPreCommitPump() = ifNotNull(paymentAsset, fuelingFlowType) { asset,  flowType ->
        (asset.isSepa() && flowType == FuelingFlowType.PRE_COMMIT)
    } ?: false
}
