/*
 * Drives the charging-reservation confirmation screen by resolving a reservation time, an EVSE id
 * and the matching charging point, then publishing them through LiveData for the UI. The init
 * block picks a starting path from the config. A missing reservation is polled through chargingApi
 * until it is complete. A charging point is looked up by EVSE id, and its details are fetched as
 * well when no physical reference is found. Every successful path ends in setValidData, which
 * stores the chargingPoint that onBoxClicked and sendToCar read later; a result that is not a
 * ChargingPoint sends errorEvent instead.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingreservation

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.BuildConfig
import com.ixtatia.ris.enterprise.mymap.ui.charging2.TimeFormatter
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * pollingInterval is the delay passed to delay() between reservation polls, so it is in
 * milliseconds and defaults to POLLING_INTERVAL.
 */
class ConfirmationViewModel(
    private val resources: Resources,
    config: ConfirmationConfig,
    private val sendToCarRepository: SendToCarRepository,
    private val chargingApi: ChargingApi,
    private val chargingMapManager: ChargingMapManager,
    private val navigator: MapNavigator,
    private val timeFormatter: TimeFormatter,
    private val pollingInterval: Long = POLLING_INTERVAL
) : ViewModel() {
    companion object {
        private const val TAG = "ConfirmationViewModel"
        private const val POLLING_INTERVAL = 2000L
    }

    val infoText = NonNullableLiveData("")
    val time = MutableLiveData(config.time)
    val stationName = NonNullableLiveData("")
    val evseId = MutableLiveData(config.cpoEvseId)

    /**
     * Assigned only in setValidData, so it stays null until data is resolved, and onBoxClicked and
     * sendToCar do nothing before then.
     */
    private var chargingPoint: ChargingPoint? = null
    val onBoxClickedEvent: MutableLiveEvent<Unit> = MutableLiveEvent()

    val isDataPresentable = NonNullableLiveData(false)
    /**
     * Starts true and is cleared only by setValidData, so the error paths leave it visible.
     */
    val isLoadingVisible = NonNullableLiveData(true)
    val isSendToCarVisible = NonNullableLiveData(false)
    val isStationNameVisible = NonNullableLiveData(false)
    val errorEvent = MutableLiveEvent<Unit>()

    init {
        val reservationData = getValidDataOrNull(config)
        MBLoggerKit.d("reservation date: $reservationData", TAG)
        val reservedChargingPoint = config.chargingPoint
        MBLoggerKit.d("reserved charging point: $reservedChargingPoint", TAG)

        // With both reservation data and a point there is no network call. With only reservation
        // data the point is fetched by EVSE id. Otherwise the reservation is fetched, and any
        // configured point is carried along for reuse.
        when {
            reservationData != null && reservedChargingPoint != null -> {
                setValidData(reservationData, reservedChargingPoint)
            }
            reservationData != null -> {
                fetchChargingPoint(reservationData)
            }
            else -> {
                fetchReservation(reservedChargingPoint)
            }
        }
    }

    private fun fetchReservation(point: ChargingPoint?) {
        viewModelScope.launch {
            infoText.value = resources.getString(R.string.mystar_leafpage_charging_station_reservation_confirmation_details_placeholder)
            dispatchFetchReservation(point)
        }
    }

    /**
     * The first call uses no delay, and retries from handleReservationResponse pass
     * pollingInterval. Without a point, the provider type falls back to
     * BuildConfig.CHARGE_PROVIDER_ID.
     */
    private suspend fun dispatchFetchReservation(chargingPoint: ChargingPoint?, delay: Long = 0L) {
        delay(delay)
        val contentProviderType = chargingPoint?.contentProviderType ?: BuildConfig.CHARGE_PROVIDER_ID
        chargingApi.fetchReservation(contentProviderType) { reservation ->
            handleReservationResponse(reservation, chargingPoint)
        }
    }

    private fun handleReservationResponse(reservation: ChargingStationReservation, chargingPoint: ChargingPoint?) {
        // Data is valid only when both the end time and the assigned EVSE id are non-null, and the
        // end time is turned into a range string by timeFormatter.
        val validReservationData = ifNotNull(reservation.reservationEndTime, reservation.assignedCpoEvseId) { reservationEndTime, assignedCpoEvseId ->
            val formattedTime = timeFormatter.convertToRange(reservationEndTime)
            ValidReservationData(formattedTime, assignedCpoEvseId)
        }

        validReservationData?.let { reservationData ->
            if (isChargingPointPhysicalIDInvalid(reservationData, chargingPoint)) {
                fetchChargingPoint(reservationData)
            } else {
                chargingPoint?.let {
                    setValidData(reservationData, chargingPoint)
                }
            }
        } ?: kotlin.run {
            // Reservation not complete yet: poll again after the interval
            viewModelScope.launch { dispatchFetchReservation(chargingPoint, pollingInterval) }
        }
    }

    /**
     * Shows the station-loading placeholder, then looks up the POI by the reservation's EVSE id.
     */
    private fun fetchChargingPoint(reservationData: ValidReservationData) = viewModelScope.launch {
        infoText.value = resources.getString(R.string.mystar_leafpage_charging_station_reservation_confirmation_loading_station_details_placeholder)

        chargingApi.fetchChargingPoi(reservationData.evseId) { chargingPoint ->
            val defaultChargingPoint = chargingPoint as? ChargingPoint
            // setValidData returns Unit and fetchChargingPoiDetails returns a Job, so result is
            // null only when the callback value is not a ChargingPoint.
            val result = if (defaultChargingPoint != null) {
                if (isChargingPointPhysicalIDInvalid(reservationData, defaultChargingPoint)) {
                    // The details response is accepted even if it still lacks a physical
                    // reference, because setValidData then falls back to the reservation EVSE id.
                    fetchChargingPoiDetails(defaultChargingPoint, reservationData)
                } else {
                    setValidData(reservationData, defaultChargingPoint)
                }
            } else null

            if (result == null) errorEvent.sendEvent(Unit)
        }
    }

    private fun fetchChargingPoiDetails(chargingPoint: ChargingPoint, reservationData: ValidReservationData) =
        viewModelScope.launch {
            chargingApi.fetchChargingPoiDetails(chargingPoint) {
                val defaultChargingPoint = it as? ChargingPoint

                if (defaultChargingPoint != null) setValidData(reservationData, defaultChargingPoint)
                else errorEvent.sendEvent(Unit)
            }
        }

    /**
     * Looks up the EVSE by cpoEvseId across all stations. For example, reservation id "E1" with an
     * evse E1 whose physicalRefOrCpoEvseId is blank gives true, and so does a point with no evse
     * E1.
     */
    private fun isChargingPointPhysicalIDInvalid(
        reservationData: ValidReservationData,
        chargingPoint: ChargingPoint?
    ) = chargingPoint
        ?.stations
        ?.flatMap { it.evses }
        ?.firstOrNull { it.cpoEvseId == reservationData.evseId }
        ?.physicalRefOrCpoEvseId
        .isNullOrBlank()

    fun onBoxClicked() {
        val selectedPoint = chargingPoint

        // Matches on physicalRefOrCpoEvseId, not cpoEvseId, because setValidData stores the
        // displayed physical reference in evseId.
        val selectedEvse = selectedPoint?.stations
            ?.flatMap { it.evses }
            ?.firstOrNull { it.physicalRefOrCpoEvseId == evseId.value }

        selectedPoint?.also {
            // A point with no entry in chargingStationMarkers opens the charging point fragment,
            // and one with a marker opens the detail fragment. In both cases selectedEvse may be
            // null.
            if (chargingMapManager.chargingStationMarkers[it.identifier] == null) navigateToReservedStation(it, selectedEvse)
            else selectReservedStation(it, selectedEvse)

            ChargingReservationEvent.ChargingStationReservationDetailsEvent("station_details").trackEvent()
            onBoxClickedEvent.sendEvent(Unit)
        }
    }

    private fun navigateToReservedStation(point: ChargingPoint, selectedEvse: ChargingEvseData?) =
        navigator.showChargingPointFragment(point, selectedEvse, false)

    private fun selectReservedStation(point: ChargingPoint, selectedEvse: ChargingEvseData?) =
        navigator.showChargingDetailFragment(point, selectedEvse)

    fun sendToCar() {
        // Both address and coordinate must be non-null, otherwise nothing is tracked or opened.
        ifNotNull(chargingPoint?.address, chargingPoint?.coordinate) { address, coordinate ->
            ChargingReservationEvent.ChargingStationReservationDetailsEvent("s2c").trackEvent()
            sendToCarRepository.openSendToCarShareSheetForSinglePoi(
                sendToCarRepository.createSendToCarWaypoint(stationName.value, coordinate, address)
            )
        }
    }

    private fun setValidData(
        reservationData: ValidReservationData,
        defaultChargingPoint: ChargingPoint
    ) {
        // The name comes from the station holding the reserved EVSE, then from poolName, then from
        // an empty string, which hides the name row.
        val name = findStationName(defaultChargingPoint, reservationData.evseId) ?: ""
        chargingPoint = defaultChargingPoint
        stationName.value = name
        time.value = reservationData.formattedTime
        // Shows the EVSE's physical reference when the point has it, otherwise the raw reservation
        // EVSE id.
        evseId.value = defaultChargingPoint.stations
            .flatMap { it.evses }
            .firstOrNull { it.cpoEvseId == reservationData.evseId }
            ?.physicalRefOrCpoEvseId ?: reservationData.evseId
        isDataPresentable.value = true
        infoText.value = resources.getString(R.string.mystar_leafpage_charging_station_reservation_confirmation_details)
        isStationNameVisible.value = name.isNotEmpty()
        isSendToCarVisible.value = checkSendToCarAvailability()
        isLoadingVisible.value = false
    }

    /**
     * This is evaluated once in setValidData, so later changes to sendToCarEnableEvent do not
     * update isSendToCarVisible.
     */
    private fun checkSendToCarAvailability() = chargingPoint != null && chargingPoint?.address != null && sendToCarRepository.sendToCarEnableEvent.value

    private fun getValidDataOrNull(config: ConfirmationConfig): ValidReservationData? {
        // Empty strings count as missing, so config data is used only when both values are
        // non-empty.
        val time = config.time.takeUnless { it.isNullOrEmpty() }
        val evseId = config.cpoEvseId.takeUnless { it.isNullOrEmpty() }
        return ifNotNull(time, evseId) { t, e -> ValidReservationData(t, e) }
    }

    private fun findStationName(
        chargingPoint: ChargingPoint,
        evseId: String
    ): String? {
        // Picks the first station that has an EVSE whose cpoEvseId equals evseId.
        val station = chargingPoint.stations
            .find { station ->
                station.evses
                    .find { it.cpoEvseId == evseId } != null
            }
        return station?.name ?: chargingPoint.poolName
    }

    /**
     * formattedTime comes from the config as given, or from timeFormatter when it is taken from a
     * fetched reservation.
     */
    private data class ValidReservationData(val formattedTime: String, val evseId: String)
}
