/*
 * Runs the payment start screen of a fuel-and-pay flow. All screen data lives in one
 * PaymentStartState held in LiveData and replaced through its with* copy methods via updateState.
 * On creation the view model subscribes to three fueling state machines (station data, pre-commit
 * and post-commit) and loads the cached user. The first state is built only after that user load,
 * and the station machine is initialised only then, with a token made from station id, location
 * and preferred asset. The selected pump fixes the flow type, and the submit button sends a
 * FuelingContext to the matching machine while analytics events record submit and mileage actions.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelType
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationDetails
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationPump
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType.POST_COMMIT
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType.PRE_COMMIT
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingTokenParams
import com.ixtatia.payment.berthapaysdk.fuelling.model.Money
import com.ixtatia.payment.berthapaysdk.fuelling.statemachine.FuelingStateMachine
import com.ixtatia.payment.berthapaysdk.payment.ThreeDSExecutor
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationCountry
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.util.getMethodTypeTrackingValue
import com.ixtatia.ris.enterprise.mymap.fueling.util.isSepa
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Each of the three FuelingStateMachine parameters serves one concern, and only actions for that
 * concern are sent to it: station details and session token, prepay confirmation, or post-pay
 * pumping.
 */
internal class PaymentStartViewModel(
    vehicleImageProvider: FuelingVehicleImageProvider,
    screenViewTracker: ScreenViewAnalytics,
    featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    private val ingressRepository: IngressRepository,
    private val stationDataStateMachine: FuelingStateMachine,
    private val preCommitStateMachine: FuelingStateMachine,
    private val postCommitStateMachine: FuelingStateMachine,
    private val navigator: MapNavigator,
    private val fuelingStation: FuelingStation,
    val paymentParams: PaymentParams,
    private val location: GeoCoordinate,
    private val paymentStartViewMapper: PaymentStartViewMapper,
    private val showMileageInput: Boolean,
    private val myCarProviderAbstraction: MyCarProviderAbstraction
) : FuelingFlowViewModel(vehicleImageProvider, screenViewTracker) {

    override fun getScreenName(): String = "start_flow"
    val handleError: MutableLiveEvent<FuelingState.Error> = MutableLiveEvent()
    /**
     * Stays null until fetchUser finishes, so every handler that calls state.value?.with* before
     * then leaves the screen unchanged.
     */
    var state = MutableLiveData<PaymentStartState>()
    private val isDsaLegalNoticeFeatureAvailable: Boolean = featureVisibilityChecker.isFeatureVisible("ris-mystar-fuel-and-pay-show-dsa-legal-notice")
    /**
     * first throws NoSuchElementException when no asset is marked preferred, so paymentParams must
     * contain at least one preferred asset when the view model is created.
     */
    private var preferredAsset: PaymentAsset = paymentParams.paymentAssets.first { it.isPreferredAsset }

    /**
     * Sent only while the tax switch is on: with the switch off this is null even if the user has
     * a stored tax number.
     */
    private val taxNumber: String?
        get() {
            val state = state.value
            return if (state?.taxNumberSwitchChecked == true) state.userTaxNumber else null
        }

    /**
     * The collectors are launched before fetchUser, whose success and error paths both end by
     * sending the station Init action, and all of them are cancelled with viewModelScope.
     */
    init {
        viewModelScope.launch {
            stationDataStateMachine.state.collect(stationDataStateCollector(this@PaymentStartViewModel))
        }
        viewModelScope.launch {
            preCommitStateMachine.state.collect(preCommitStateCollector(this@PaymentStartViewModel))
        }
        viewModelScope.launch {
            postCommitStateMachine.state.collect(postCommitStateCollector(this@PaymentStartViewModel))
        }
        fetchUser()
    }

    fun showProcessing(isProcessing: Boolean) {
        updateState(state.value?.withProcessingFlag(isProcessing))
    }

    fun handleStationData(station: FuellingStationDetails) {
        updateState(state.value?.withStationDetails(station))
    }

    fun handlePumpSelection(pump: FuellingStationPump) {
        // The flow type is fixed here from the pump, so submitButtonClicked later routes by the
        // pump chosen last.
        updateState(state.value?.withPumpSelected(pump, defineFuelingFlow(pump)))
    }

    fun handleAmountChange(newAmountIndex: Int) {
        state.value?.run {
            // Skips the copy when the index is already selected; with no planned amount yet,
            // position is null and any index is applied.
            if (newAmountIndex != plannedAmount?.position) {
                updateState(state.value?.withPlannedAmount(newAmountIndex))
            }
        }
    }

    fun handleFuelTypeSelection(fuelType: FuelType) {
        updateState(state.value?.withFuelTypeSelected(fuelType))
    }

    fun handleTaxSwitch(isSwitchChecked: Boolean) {
       updateState(state.value?.withTaxSwitchChecked(isSwitchChecked))
    }

    fun submitButtonClicked(threeDSExecutor: ThreeDSExecutor) {
        // Tracking runs before the flow check, so a click with no pump selected is still tracked
        // but sends no action.
        trackSubmitButtonClick()
        state.value?.run {
            // fuelingFlowType is null until a pump is selected, which lands in the empty else
            // branch.
            when (fuelingFlowType) {
                PRE_COMMIT -> onPrePaymentButtonClicked(threeDSExecutor)
                POST_COMMIT -> onStartPumpingButtonClicked(threeDSExecutor)
                else -> {}
            }
        }
    }

    fun initStationDataStateMachine() {
        // When the asset is not allowed at this station, no token is requested and the station
        // machine stays uninitialised.
        if (isPaymentMethodValidForStation()) {
            val tokenParams = FuelingTokenParams(
                poiId = fuelingStation.id,
                poiLat = location.latitude,
                poiLng = location.longitude,
                paymentAsset = preferredAsset
            )
            stationDataStateMachine.action(FuelingAction.Station.Init(tokenParams))
        }
    }

    /**
     * Like initStationDataStateMachine, for the newly chosen asset: the station machine gets a new session token.
     */
    fun updatePaymentAsset(paymentAsset: PaymentAsset) {
        // Assigned before the check because isPaymentMethodValidForStation reads preferredAsset.
        preferredAsset = paymentAsset
        if (isPaymentMethodValidForStation()) {
            val tokenParams = FuelingTokenParams(
                poiId = fuelingStation.id,
                poiLat = location.latitude,
                poiLng = location.longitude,
                paymentAsset = preferredAsset
            )
            stationDataStateMachine.action(FuelingAction.Station.UpdateFuelingSessionToken(tokenParams))
        } else {
            updateState(state.value?.withPaymentAsset(preferredAsset))
        }
    }

    fun handleLegalDescriptionClick(url: String, link1: String, link2: String) {
        // The clicked url is matched against the two given links; for example an unmatched url
        // gets the same title as link1.
        val legalInformation = when (url) {
            link1 -> paymentStartViewMapper.mapToLegalInfoRydAdditionalInfo()
            link2 -> paymentStartViewMapper.mapToLegalInfoRyd()
            else -> paymentStartViewMapper.mapToLegalInfoRydAdditionalInfo()
        }
        navigateToWebViewLegal(url, legalInformation)
    }

    fun updateMileage(mileage: Int) {
        // Negative input is clamped, for example -5 becomes 0, and the tracking event reads the
        // pump title after the update.
        updateState(state.value?.withMileage(if (mileage > 0) mileage else 0))
        FuelAndPayEvents.saveMileageForB2BExternal(
            getMethodTypeTrackingValue(preferredAsset),
            state.value?.selectedPump?.title
        )
    }

    fun trackMileagePopUp(mileage: Int?) {
        // A positive previous mileage counts as editing an existing value; null or 0 counts as
        // entering a new one.
        if (mileage != null && mileage > 0) {
            FuelAndPayEvents.editMileageForB2BExternal(
                getMethodTypeTrackingValue(preferredAsset),
                state.value?.selectedPump?.title
            )
        } else {
            FuelAndPayEvents.enterMileageForB2BExternal(
                getMethodTypeTrackingValue(preferredAsset),
                state.value?.selectedPump?.title
            )
        }
    }

    private fun navigateToWebViewLegal(url: String, toolbarTitle: String) {
        navigator.showFuelAndPayWebViewDialog(
            url = url,
            title = toolbarTitle
        )
    }

    private fun isPaymentMethodValidForStation(): Boolean {
        // SEPA assets pass only for German stations: a SEPA asset at a station elsewhere gives
        // false, a non-SEPA asset gives true for any country.
        return fuelingStation.country == FuelingStationCountry.GERMANY || !isSepa(preferredAsset)
    }

    private fun onPrePaymentButtonClicked(threeDSExecutor: ThreeDSExecutor) {
        state.value?.run {
            // Prepay needs pump, planned amount, station details and asset; the block receives
            // them as non-null values, and the planned amount's money becomes the authorised
            // price.
            ifNotNull(selectedPump, plannedAmount, stationDetails, paymentAsset) {
                    pump, amount, station, asset ->
                val fuelingContext = FuelingContext(
                    flowType = PRE_COMMIT,
                    station = station,
                    pump = pump,
                    price = amount.money,
                    paymentAsset = asset,
                    fuelTypeId = selectedFuelType?.id,
                    mileage = mileage,
                    userTaxId = taxNumber
                )
                preCommitStateMachine.action(FuelingAction.PreCommit.ConfirmPrePayment(fuelingContext, threeDSExecutor))
            }
        }
    }

    private fun onStartPumpingButtonClicked(threeDSExecutor: ThreeDSExecutor) {
        state.value?.run {
            // Post-pay needs no planned amount, so the price is built as zero.
            ifNotNull(selectedPump, stationDetails, paymentAsset) {
                    pump, station, asset ->
                val fuelingContext = FuelingContext(
                    flowType = POST_COMMIT,
                    station = station,
                    pump = pump,
                    price = Money(
                        deciCentPrice = BigDecimal(0),
                        isoCurrency = station.details.prices?.firstOrNull()?.price?.isoCurrency ?: Currency.EUR.iso3code,
                        denominator = 1000
                    ),
                    paymentAsset = asset,
                    fuelTypeId = selectedFuelType?.id,
                    mileage = mileage,
                    userTaxId = taxNumber
                )
                postCommitStateMachine.action(FuelingAction.PostCommit.StartFlow(fuelingContext, threeDSExecutor))
            }
        }
    }

    private fun trackSubmitButtonClick() {
        state.value?.run {
            FuelAndPayEvents.confirmPrePaymentOrStartPumping(
                paymentMethod = this.paymentAsset?.let { getMethodTypeTrackingValue(it) } ?: "",
                pumpNumber = selectedPump?.title.orEmpty(),
                price = plannedAmount?.money?.isoPrice?.toInt().toString(),
                currency = plannedAmount?.money?.isoCurrency,
                userType = mileage?.let { "b2b_external" } ?: "b2c"
            )
        }
    }

    private fun defineFuelingFlow(
        pump: FuellingStationPump
    ): FuelingFlowType = when {
        // Pumps that support pre-commit always get prepay; every other pump falls back to
        // post-commit.
        pump.supportsPreCommitFlow -> PRE_COMMIT
        else -> POST_COMMIT
    }

    private fun fetchUser() {
        viewModelScope.launch {
            // The odometer is read only when mileage input is shown; otherwise mileage starts as
            // null.
            val vehicleOdo = if (showMileageInput) myCarProviderAbstraction.currentVehicleStatus?.vehicle?.odo?.value else null
            // Both branches build the first state and then initialise the station machine, so the
            // flow continues even when the cached user cannot be loaded.
            when (val result = ingressRepository.loadCachedUserAsync()) {
                is MBResult.Success -> {
                    updateState(
                        PaymentStartState(
                            showDSALegalNotice = isDsaLegalNoticeFeatureAvailable,
                            showMileageInput = showMileageInput,
                            mileage = vehicleOdo
                        ).withUserData(
                            result.data.countryCode,
                            result.data.taxNumber,
                            fuelingStation.country,
                            preferredAsset,
                        )
                    )
                    initStationDataStateMachine()
                }
                is MBResult.Error -> {
                    updateState(
                        PaymentStartState(
                            showDSALegalNotice = isDsaLegalNoticeFeatureAvailable,
                            showMileageInput = showMileageInput,
                            mileage = vehicleOdo
                        ).withUserData(
                            "",
                            null,
                            fuelingStation.country,
                            preferredAsset,
                        )
                    )
                    initStationDataStateMachine()
                }
            }
        }
    }

    private fun updateState(newState: PaymentStartState?) {
        // Null results from state.value?.with* calls are dropped, so the previous state stays
        // visible rather than being cleared.
        if (newState != null) {
            state.value = newState
        }
    }
}
