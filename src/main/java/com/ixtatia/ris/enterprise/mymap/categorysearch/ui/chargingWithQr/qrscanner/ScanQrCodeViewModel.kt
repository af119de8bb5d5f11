/*
 * Handles the QR scanner screen: scanned text arrives in onQrCodeFound, is turned into a station
 * id by QrCodeCpoEvseIdResolver, and the station is then looked up with ChargingStationFinder. The
 * result goes out to the view as one-shot events: onQrCodeSuccess or onQrCodeError. isLoading acts
 * as a gate for this flow: it is set when a scan is accepted and cleared once the lookup ends.
 * Torch state, permission state and the manual-input feature flag are held here as LiveData for
 * the view to observe.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.shared.customview.QrScannerView
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.ChargingStationFinder
import com.ixtatia.ris.enterprise.mymap.categorysearch.navigation.FindStationByIdNavigator
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.resolver.QrCodeCpoEvseIdResolver
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingExtraData
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.permissions.openAppDetailsActivity
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch

open class ScanQrCodeViewModel(
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    val leafPageNavigator: FindStationByIdNavigator,
    val buildRegionTypeHelper: BuildRegionTypeHelper,
) : ViewModel(), QrScannerView.OnQrCodeFoundListener {

    companion object {
        private val TAG = ScanQrCodeViewModel::class.simpleName
    }

    /**
     * The feature flag is read once, when the view model is built, so later flag changes do not
     * affect this instance.
     */
    val isManualQrCodeInputEnabled = featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-qrcode-scan-input-view")

    val onQrCodeError = MutableLiveEvent<() -> Unit>()
    /**
     * In the shown code the third element of the Triple is always sent as null.
     */
    val onQrCodeSuccess = MutableLiveEvent<Triple<ChargingPoint?, ChargingEvseData, ChargingExtraData?>>()
    val onDismissEvent = MutableLiveEvent<Unit>()
    val isLoading = NonNullableLiveData(false)
    val isTorchEnabled = NonNullableLiveData(false)
    val permissionGranted = NonNullableLiveData(false)

    private val qrCodeResolver = QrCodeCpoEvseIdResolver()


    fun onClickFlashlight() {
        isTorchEnabled.value = !isTorchEnabled.value
    }

    fun navigateToManualMode() {
        leafPageNavigator.showManualInputFragment(false)
    }

    open fun tipsTextResource(): Int {
        return R.string.mystar_qr_reader_text
    }

    override fun onQrCodeFound(text: String) {
        // Any scan that arrives while a lookup is running is dropped, so a code seen on many
        // frames starts only one fetch.
        if (!isLoading.value) {
            isLoading.value = true
            val markerId = text.trim()
            MyStarLogger.i("QrCode found: $markerId", tag = TAG)

            viewModelScope.launch {
                // If the resolver finds no id in the code's final redirect URL or in the text
                // itself, the trimmed scanned text is used as the station id as it is.
                qrCodeResolver.tryResolve(markerId)?.let { fetchStation(it) } ?: fetchStation(markerId)
            }
        }
    }

    private suspend fun fetchStation(markerId: String) {
        ChargingStationFinder()
            .fetch(markerId) { stationPair ->
                MyStarLogger.i("Station found: $stationPair", tag = TAG)
                if (stationPair != null) {
                    // With no EVSE data, a placeholder is built from the scanned id, with UNKNOWN
                    // availability and maxPower -1. stationId becomes an empty string when the
                    // station is null as well.
                    val evseData = stationPair.second ?: ChargingEvseData(
                        id = markerId,
                        cpoEvseId = markerId,
                        stationId = stationPair.first?.identifier ?: "",
                        stationPaymentTypes = null,
                        availability = EvseAvailability.UNKNOWN,
                        types = emptyList(),
                        maxPower = -1,
                        physicalRefOrCpoEvseId = markerId,
                        poolHasContract = false,
                    )

                    onQrCodeSuccess.sendEvent(Triple(stationPair.first, evseData, null))
                    isLoading.postValue(false)
                } else {
                    // In the error case, loading is cleared only when the observer calls the sent
                    // lambda, so scans stay blocked until then.
                    onQrCodeError.sendEvent {
                        isLoading.postValue(false)
                    }
                }
            }
    }

    fun openAppSettings(context: Context) {
        context.openAppDetailsActivity()
    }

    /**
     * The QR icon is shown only for the ECE build region.
     */
    open fun shouldShowQrCodeIcon(): Boolean {
        return buildRegionTypeHelper.getAppBuildRegion() == BuildRegionTypeHelper.AppBuildRegion.ECE
    }
}
