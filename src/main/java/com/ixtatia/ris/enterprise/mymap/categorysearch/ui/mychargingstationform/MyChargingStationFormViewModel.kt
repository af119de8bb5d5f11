/*
 * Drives a form for creating or editing a user's own charging station. update() shows a loading
 * row and fills the form items from an existing station, then fetchAdditionalInfo pulls charge
 * history, reimbursement and tariff results from the form service. The tariff result swaps the
 * loading row for the real form rows. The items share isBlocking and one interaction tracker.
 * saveStation reads their live values into a copy of myChargingStation, validates it and sends it
 * with two VIN lists to the repository, while deleteStation removes the current station. Item
 * callbacks raise one-shot events that the view turns into dialogs or navigation.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.mapproviderapi.geocoder.Geocoder
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.MyChargingStationRepo
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AdditionalSettingsItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.DoubleActionButton
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.LoadingItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SimpleActionButton
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SpeedEnergyItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.StationLocationItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.utils.localizedStringToFloatOrNull
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyStationAddress
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.SimpleChargingTariff
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.convert
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.ixtatia.ris.enterprise.shared.utils.LocaleUtility
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import com.ixtatia.ris.enterprise.shared.utils.UserCurrencyProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The form items are built once in init and reused across calls to update, so every refill writes
 * into the same item objects instead of creating new ones.
 */
internal class MyChargingStationFormViewModel(
    application: Application,
    private val myStationsRepo: MyChargingStationRepo,
    private val myChargingLocationResult: MyChargingLocationResult,
    private val myChargingStationFormService: MyChargingStationFormService,
    private val geoCoder: Geocoder,
    private val navigator: MapNavigator,
    myCarProvider: MyCarProviderAbstraction,
    val featureVisibility: FeatureVisibilityCheckerAbstraction,
    userCurrencyProvider: UserCurrencyProvider,
    mapManager: MapManager,
) : ViewModel() {

    /**
     * Becomes true only when update receives a non-null station. It chooses the delete-and-save
     * button row over the save-only button and the edit over the create tracking event.
     */
    val isInEditMode = NonNullableLiveData(false)
    /**
     * Shared with every form item. Save and delete set it to true. Only the error branches set it
     * back to false, so after a successful save the form stays blocked while navigation leaves it.
     */
    val isBlocking = NonNullableLiveData(false)
    val deleteEvent = MutableLiveEvent<Unit>()
    val mandatoryEvent: MutableLiveEvent<Unit> = MutableLiveEvent()
    val errorEvent: MutableLiveEvent<Throwable> = MutableLiveEvent()
    val homeEnableServiceChargingHistoryEvent: MutableLiveEvent<Unit> = MutableLiveEvent()
    val homeReimbursementTermsOfUseEvent: MutableLiveEvent<ReimbursementTermsAndConditionsEvent> =
        MutableLiveEvent()
    val homeReimbursementEnablesHistory: MutableLiveEvent<ReimbursementEnableHistoryEvent> =
        MutableLiveEvent()
    val homeChargingSpeedInfoEvent: MutableLiveEvent<Unit> = MutableLiveEvent()
    val homeChargingTariffInfoEvent: MutableLiveEvent<Boolean> = MutableLiveEvent()

    val items = MutableLiveArrayList<MultipleRecyclerItem>()
    /**
     * These three feature flags are read once during init and do not follow later flag changes.
     */
    private val isHomeChargingHistoryVisible: NonNullableLiveData<Boolean>
    private val isHomeChargingReimbursementVisible: NonNullableLiveData<Boolean>
    private val arePluginTypeVisible: Boolean

    /**
     * One tracker instance is passed to the items and to every tracking event, so the events
     * report interactions gathered across the whole form.
     */
    private val interactingFieldsTracker = MyChargingStationEvents.InteractingFieldsTracker()

    val addressItem = AddressItem(isBlocking, navigator, interactingFieldsTracker)
    private val speedEnergyItem: SpeedEnergyItem
    val plugTypeItem: PlugTypesItem
    val additionalSettingsItem: AdditionalSettingsItem
    val simpleActionButton: SimpleActionButton
    val doubleActionButton: DoubleActionButton

    /**
     * Holds an empty placeholder until update supplies a real station. saveStation overwrites it
     * before validating, and again with the repository's result after a successful save.
     */
    var myChargingStation: MyChargingStation
    private var stationLocationItem: StationLocationItem
    private var currentCoordinate: GeoCoordinate
    /**
     * Stays false until the service delivers a Vbr result. Until then the tariff info event
     * reports a non-B2B user.
     */
    private var isB2BUser: Boolean = false

    init {
        // Runs in the background and is not awaited, so the speed item may read an unset currency.
        // In that case saveStation falls back to EUR.
        viewModelScope.launch {
            userCurrencyProvider.fetchUserCurrency()
        }

        isHomeChargingHistoryVisible =
            NonNullableLiveData(featureVisibility.isFeatureVisible("ris-mystar-home-charging-history"))
        isHomeChargingReimbursementVisible =
            NonNullableLiveData(featureVisibility.isFeatureVisible("ris-mystar-home-charging-reimbursement"))
        arePluginTypeVisible =
            featureVisibility.isFeatureVisible("ris-mystar-my-charging-station-plug-type")
        speedEnergyItem = SpeedEnergyItem(
            isBlocking,
            { homeChargingSpeedInfoEvent.sendEvent(Unit) },
            { homeChargingTariffInfoEvent.sendEvent(isB2BUser) },
            interactingFieldsTracker,
            userCurrencyProvider
        )
        plugTypeItem = PlugTypesItem(isBlocking, arePluginTypeVisible)

        val chargeHistory = application.getString(R.string.mystar_emsp_my_charging_stations_charge_history)
        val chargeReimbursement = application.getString(R.string.mystar_emsp_my_charging_stations_charge_reimbursement)
        additionalSettingsItem = AdditionalSettingsItem(
            myCarProvider,
            chargeHistory,
            chargeReimbursement,
            isBlocking,
            isHomeChargingHistoryVisible,
            isHomeChargingReimbursementVisible,
            interactingFieldsTracker,
            { navigator.openHomeChargingHistoryExplanationPage() },
            { navigator.openHomeChargingReimbursementExplanationPage() },
            { enableCdr ->
                // Ask to enable the charging history service if it is not active yet
                if (enableCdr && !featureVisibility.isFeatureWithServiceVisible(683)) {
                    homeEnableServiceChargingHistoryEvent.sendEvent(Unit)
                }
            },
            { vin, termsAccepted, enableReimbursement ->
                if (enableReimbursement) {
                    // When reimbursement is switched on, the view is first asked to confirm
                    // enabling charge history. Its confirm callback turns on that VIN's history
                    // toggle and only then runs the terms check, which the else branch runs
                    // directly.
                    val enableHomeChargingHistoryEvent: () -> Unit =
                    {
                        enableHomeChargingHistoryForVin(vin)
                        checkTermsAndConditionEvent(
                            termsAccepted,
                            vin
                        )
                    }
                    homeReimbursementEnablesHistory.sendEvent(
                        ReimbursementEnableHistoryEvent(
                            vin,
                            enableHomeChargingHistoryEvent
                        )
                    )
                } else {
                    checkTermsAndConditionEvent(termsAccepted, vin)
                }
            }
        )

        simpleActionButton =
            SimpleActionButton(R.string.mystar_emsp_my_charging_stations_save) { saveStation() }
        doubleActionButton = DoubleActionButton(
            R.string.mystar_emsp_my_charging_stations_delete_simple,
            R.string.mystar_emsp_my_charging_stations_save_simple,
            { deleteEvent.sendEvent(Unit) },
            { saveStation() }
        )

        // Placeholder values that the form and update replace. Its empty name would fail
        // validateCurrentStation if saved unchanged.
        myChargingStation =  MyChargingStation(null, null, null, "", GeoCoordinate(), MyStationAddress())
        // The click lambda reads myChargingStation and currentCoordinate only when the user opens
        // the location screen. It therefore sees the values set by later updates, not the ones
        // present at construction.
        stationLocationItem = StationLocationItem(application,
            mapManager,
            {
                navigator.showMyChargingStationLocationFragment(
                    myChargingStation.copy(coordinate = currentCoordinate)
                )
            })
        // Starts at 0.0/0.0 until updateCoordinate runs from update or updateFromLocation. A new
        // station saved without either call keeps this coordinate.
        currentCoordinate = GeoCoordinate(0.0, 0.0)
    }

    @Suppress("unused")
    fun onBackClicked() {
        navigator.handleBackPressed()
    }

    /**
     * Closes the form.
     */
    @Suppress("unused")
    fun onCloseClicked() {
        navigator.resetBottomSheet(RemoveArgument.DontShowDeletedChargingStation)
    }

    /**
     * Tracks the closing of the form.
     */
    fun onClosed() {
        // markerPinMovedByUser is read at close time, so the event reflects whatever the location
        // screen last recorded.
        MyChargingStationEvents.CloseChargingStationEvent(
            interactingFieldsTracker,
            myChargingLocationResult.markerPinMovedByUser
        ).trackEvent()
    }

    /**
     * A null station means create mode. The form items are then not refilled, but the additional
     * info is still fetched for the null station.
     */
    fun update(station: MyChargingStation?) {
        // The list is cleared without dispatching, and the following addAndDispatch publishes only
        // the loading row. That row stays until addLoadedContent replaces it.
        items.value.clear()
        items.addAndDispatch(LoadingItem())

        if (station != null) {
            myChargingStation = station
            isInEditMode.value = true

            plugTypeItem.update(station)
            addressItem.update(station)
            additionalSettingsItem.updateShowOnMap(station)
            updateCoordinate(station.coordinate)
        } else {
            isInEditMode.value = false
        }

        fetchAdditionalInfo(station)
    }

    /**
     * A coordinate picked on the location screen takes precedence and leaves the address
     * untouched. Otherwise the passed coordinate is used and reverse geocoded to prefill the
     * address. If both are null, nothing changes.
     */
    fun updateFromLocation(geoCoordinate: GeoCoordinate?) {
        myChargingLocationResult.getResult()?.let {
            updateCoordinate(it)
        } ?: run {
            geoCoordinate?.let {
                updateCoordinate(it)
                geoCoder.reverseGeocode(it) { result ->
                    if (result is Address) {
                        addressItem.updateAddress(result.convert())
                    }
                }
            }
        }
    }

    /**
     * Only switching reimbursement off has an effect here. Enabling it goes through the
     * confirmation callbacks set up in init.
     */
    fun enableReimbursementForVin(vin: String, enabled: Boolean) {
        if (!enabled) {
            additionalSettingsItem.disableVbrToggle(vin)
        }
    }

    fun saveStation() {
        viewModelScope.launch {
            // Every value is read from the items' live state at launch time, so the saved station
            // mirrors what the form currently shows.
            val name = addressItem.name.value
            val coordinate = currentCoordinate
            val myStarAddress = MyStationAddress(
                addressItem.street.value,
                addressItem.houseNumber.value,
                addressItem.postalCode.value,
                addressItem.city.value,
                formatCountryCode(addressItem.countryCode.value)
            )
            // Text that is not a whole number maps to the sentinel. For example, "" or "11.5"
            // gives null and then -1, which validateCurrentStation rejects.
            val chargingSpeed =
                speedEnergyItem.chargingSpeed.value.toIntOrNull() ?: UNDEFINED_CHARGING_SPEED
            // The tariff is parsed with the localized parser. Unparseable text becomes -1f, which
            // also fails validation.
            val chargingTariff = SimpleChargingTariff(
                speedEnergyItem.userCurrency.value ?: Currency.EUR,
                localizedStringToFloatOrNull(speedEnergyItem.chargingTariff.value)
                    ?: UNDEFINED_CHARGING_TARIFF
            )
            // Takes the first active plug type, or null when none is active. This local value
            // shadows the plugTypeItem property for the rest of the block.
            val plugTypeItem = plugTypeItem.items.value
                .find { it.active.value }
            val selectedPlugType = plugTypeItem?.element?.value
            myChargingStation = myChargingStation.copy(
                name = name,
                coordinate = coordinate,
                address = myStarAddress,
                chargingSpeed = chargingSpeed,
                chargingTariff = chargingTariff,
                plugType = selectedPlugType,
                showOnMap = additionalSettingsItem.showOnMap.value
            )
            // Collects the VINs whose reimbursement toggle is on.
            val vbrVINs = additionalSettingsItem.vbrSettings.value.mapNotNull {
                if (it.homeReimbursement.value) it.vin else null
            }
            // History VINs exclude any VIN already in the reimbursement list, so each VIN is sent
            // in at most one list. With reimbursement on for A and history on for A and B, cdrVINs
            // is [B].
            val cdrVINs = additionalSettingsItem.cdrSettings.value
                .mapNotNull { if (it.homeChargingHistory.value && !vbrVINs.contains(it.vin)) it.vin else null }

            // Validation runs after the copy, so it checks the values just read from the form.
            // myChargingStation keeps those values even when validation fails.
            if (!validateCurrentStation()) {
                return@launch
            }

            // postValue is used because this coroutine may not run on the main thread.
            isBlocking.postValue(true)
            doubleActionButton.isPrimaryLoading.postValue(true)
            simpleActionButton.isPrimaryLoading.postValue(true)

            when (val result =
                myStationsRepo.saveOrUpdateNewChargingStation(
                    myChargingStation,
                    cdrVINs,
                    vbrVINs
                )) {
                is MBResult.Success -> {
                    MyStarLogger.d(
                        message = "Save/Update MyChargingStation $myChargingStation with cdr $cdrVINs and vbr $vbrVINs",
                        tag = TAG
                    )

                    // The with block gives access to markerPinMovedByUser. isInEditMode still
                    // refers to this view model's property.
                    with(myChargingLocationResult) {
                        if (isInEditMode.value) {
                            MyChargingStationEvents.EditChargingStationEvent(
                                interactingFieldsTracker,
                                markerPinMovedByUser
                            ).trackEvent()
                        } else {
                            MyChargingStationEvents.CreateChargingStationEvent(
                                interactingFieldsTracker,
                                markerPinMovedByUser
                            ).trackEvent()
                        }
                    }

                    // Replaces the local copy with the station returned by the repository.
                    myChargingStation = result.data
                    // Navigation is switched to the main dispatcher explicitly.
                    withContext(Dispatchers.Main) {
                        navigator.showMyChargingStationsFragment()
                    }
                }
                is MBResult.Error -> {
                    // Unblocks the form and stops both save spinners so the user can retry. The
                    // error is also forwarded to the view.
                    isBlocking.postValue(false)
                    errorEvent.sendEvent(result.exception)
                    MyStarLogger.e(
                        message = "Save/Update MyChargingStation failed",
                        tag = TAG,
                        throwable = result.exception
                    )
                    doubleActionButton.isPrimaryLoading.postValue(false)
                    simpleActionButton.isPrimaryLoading.postValue(false)
                }
            }
        }
    }

    /**
     * isBlocking is set through value synchronously, so this must be called on the main thread. It
     * deletes whatever myChargingStation currently holds.
     */
    fun deleteStation() {
        isBlocking.value = true
        viewModelScope.launch {
            doubleActionButton.isSecondLoading.postValue(true)
            // On success, navigation runs on the main dispatcher. On error, the form is unblocked
            // and the delete spinner stops.
            when (val result = myStationsRepo.deleteMyChargingStation(myChargingStation)) {
                is MBResult.Success -> {
                    doubleActionButton.isSecondLoading.postValue(false)
                    withContext(Dispatchers.Main) {
                        navigator.deleteStationCompleted(remove = true)
                    }
                }
                is MBResult.Error -> {
                    isBlocking.postValue(false)
                    errorEvent.sendEvent(result.exception)
                    doubleActionButton.isSecondLoading.postValue(false)
                }
            }
        }
    }

    /**
     * Handles each result from the service in order. Only the Tariff result can replace the
     * loading row, so if no Tariff result arrives the loading row stays.
     */
    private fun fetchAdditionalInfo(station: MyChargingStation?) {
        viewModelScope.launch {
            myChargingStationFormService.load(station).forEach {
                when (it) {
                    is AsyncResult.Cdr -> additionalSettingsItem.updateHistoryItems(it.cdrList)
                    is AsyncResult.Vbr -> {
                        additionalSettingsItem.updateVbrItems(it.vbrList)
                        isB2BUser = it.isB2BUser
                    }
                    is AsyncResult.Tariff -> showLoadedContentOrError(it.simpleTariff, station)
                }
            }
        }
    }

    /**
     * For a new station the form rows appear whatever the tariff result is. For an existing
     * station, a null tariff raises LoadingFailedException and leaves the loading row in place.
     */
    private fun showLoadedContentOrError(
        simpleChargingTariff: SimpleChargingTariff?,
        station: MyChargingStation?
    ) {
        if (station != null) {
            if (simpleChargingTariff != null) {
                // The tariff loaded by the service replaces the station's own tariff before the
                // speed item is filled.
                speedEnergyItem.update(station.copy(chargingTariff = simpleChargingTariff))
                addLoadedContent()
            } else {
                errorEvent.sendEvent(LoadingFailedException())
            }
        } else {
            addLoadedContent()
        }
    }

    /**
     * Rebuilds the list in a fixed order. The plug type flag is queried again here rather than
     * taken from arePluginTypeVisible.
     */
    private fun addLoadedContent() {
        items.value.clear()
        val itemsList = mutableListOf<MultipleRecyclerItem>().apply {
            add(addressItem)
            add(stationLocationItem)
            add(speedEnergyItem)
            if (featureVisibility.isFeatureVisible("ris-mystar-my-charging-station-plug-type")) {
                add(plugTypeItem)
            }
            add(additionalSettingsItem)
            // Edit mode shows delete plus save, while create mode shows a single save button.
            add(if (isInEditMode.value) doubleActionButton else simpleActionButton)
        }
        items.addAllAndDispatch(itemsList)
    }

    /**
     * Does nothing when the terms box is unchecked.
     */
    fun checkTermsAndConditionEvent(checked: Boolean, vin: String) {
        if (checked) {
            // The country code is normalized first, so a three-letter code from the address is
            // compared in its two-letter form.
            val isChargingStationOutsideGermany = isOutsideGermany(formatCountryCode(addressItem.countryCode.value))
            homeReimbursementTermsOfUseEvent.sendEvent(
                ReimbursementTermsAndConditionsEvent(
                    vin,
                    isChargingStationOutsideGermany
                )
            )
        }
    }

    /**
     * Any code containing Germany's two-letter code counts as inside Germany. For example, "DE"
     * gives false, while "" and "FR" give true.
     */
    private fun isOutsideGermany(countryCode: String): Boolean {
        return if (countryCode.isNotEmpty() && countryCode.contains(Locale.GERMANY.country)) {
            false
        } else {
            true
        }
    }

    /**
     * Keeps the map preview and the coordinate used by save and the location screen in step.
     */
    private fun updateCoordinate(coordinate: GeoCoordinate) {
        stationLocationItem.update(coordinate)
        currentCoordinate = coordinate
    }

    /**
     * Checks the mandatory fields and shows the errors if one of them is missing.
     */
    private fun validateCurrentStation(): Boolean {
        // Name, street, house number, postal code and city must be non-empty, and speed and tariff
        // must differ from their sentinels. Country code, plug type and coordinate are not
        // checked.
        val isValid = with(myChargingStation) {
            name.isNotEmpty() &&
                address.street.isNotEmpty() &&
                address.houseNumber.isNotEmpty() &&
                address.postalCode.isNotEmpty() &&
                address.city.isNotEmpty() &&
                chargingSpeed != UNDEFINED_CHARGING_SPEED &&
                chargingTariff.tariff != UNDEFINED_CHARGING_TARIFF
        }
        // On failure both items show their field errors and the view receives mandatoryEvent.
        // postValue is used because this runs inside saveStation's coroutine.
        if (!isValid) {
            addressItem.showErrors.postValue(true)
            speedEnergyItem.showErrors.postValue(true)
            mandatoryEvent.sendEvent(Unit)
        }
        return isValid
    }

    private fun enableHomeChargingHistoryForVin(vin: String) {
        additionalSettingsItem.enableCdrToggle(vin)
    }

    companion object {
        const val TAG = "MyChargingStation"
        /**
         * Sentinels marking unparseable speed and tariff input. validateCurrentStation rejects a
         * station that still carries either one.
         */
        private const val ISO_2_COUNTRY_CODE_LENGTH = 2
        private const val UNDEFINED_CHARGING_SPEED = -1
        private const val UNDEFINED_CHARGING_TARIFF = -1f

        /**
         * A two-letter code is only uppercased, so "de" becomes "DE". Any other code is uppercased
         * and converted by LocaleUtility, and if that gives null the result is "".
         */
        fun formatCountryCode(code: String): String {
            return if (code.length == ISO_2_COUNTRY_CODE_LENGTH) {
                code
            } else {
                LocaleUtility.iso3CountryCodeToIso2CountryCode(code.uppercase(Locale.ROOT)) ?: ""
            }.uppercase(Locale.ROOT)
        }
    }

    /**
     * showAdditionalInfo carries the result of isOutsideGermany for the station's current country
     * code.
     */
    data class ReimbursementTermsAndConditionsEvent(
        val vin: String,
        val showAdditionalInfo: Boolean,
    )

    /**
     * onConfirm enables history for the VIN and then runs the terms check. The view calls it once
     * the user confirms.
     */
    data class ReimbursementEnableHistoryEvent(
        val vin: String,
        val onConfirm: () -> Unit,
    )
}
