/*
 * Loads the latest charging record for a wall box and publishes it as a view state on viewState.
 * An empty id, an error result, a thrown exception or null data each produce the error state. That
 * state holds the mapper's unknown text in every field and its error dialog content as the
 * message. A received record yields formatted energy and duration plus its raw text fields.
 * refreshHomePage only sends a navigation command through commandQueue.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxService
import com.ixtatia.mycar.screen.leafpage.wallbox.china.charging.ChargingRecordDataV3
import com.ixtatia.mycar.screen.leafpage.wallbox.china.charging.ChinaWallBoxChargingSummaryViewMapper
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.unit.MyCarPowerUnit
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

internal class NewChinaWallBoxChargingSummaryViewModel(
    private val viewMapper: ChinaWallBoxChargingSummaryViewMapper,
    private val wallBoxService: ChinaWallBoxService,
    private val myCarProvider: MyCarProvider,
) : BaseNbsDialogViewModel(myCarProvider) {

    val viewState = MutableLiveData<NewChinaWallBoxChargingSummaryViewState>()

    fun fetchLastChargingSummaryData(wallBoxId: String) {
        // Returns before any network call and sets the error state synchronously.
        if (TextUtils.isEmpty(wallBoxId)) {
            handleLastChargingSummaryError()
            return
        }
        // viewModelScope is cancelled when the view model is cleared, so a pending request stops
        // with it.
        viewModelScope.launch {
            try {
                val response = wallBoxService.getWallBoxChargingSummariesLatestV3(wallBoxId)
                when (val result = response.result) {
                    is MBResultRelax.Success -> getChargingRecordData(result.data as ChargingRecordDataV3?)
                    is MBResultRelax.Error -> handleLastChargingSummaryError()
                }
            } catch (e: Exception) {
                MyStarLogger.e("ChinaWallBox charging summary onFailure: ${e.message}")
                handleLastChargingSummaryError()
            }
        }
    }

    /**
     * The default is evaluated on every call, and every caller here relies on it.
     */
    private fun handleLastChargingSummaryError(
        fallbackMessage: String? = viewMapper.getErrorInfoDialogContentValue(),
    ) {
        viewState.value = NewChinaWallBoxChargingSummaryViewState(
            errorMessage = fallbackMessage,
            energy = viewMapper.mapTextUnknown(),
            startTime = viewMapper.mapTextUnknown(),
            chargingDuration = viewMapper.mapTextUnknown(),
            orderId = viewMapper.mapTextUnknown(),
            wallBoxName = viewMapper.mapTextUnknown()
        )
    }

    private fun getChargingRecordData(
        chargingRecordData: ChargingRecordDataV3?,
    ) {
        chargingRecordData?.let {
            // Codes "0" and "1" mean no message, e.g. "1" gives null and the dialog hides its
            // error group. Any other code, e.g. "7", passes the record's message through while the
            // values still display. A null errorCode also differs from both, so the record's
            // message (possibly null) is used.
            val errorMessage = if (it.errorCode != "0" && it.errorCode != "1") {
                it.errorMessage
            } else {
                null
            }
            // A missing energy still goes through mapValueWithUnit, with the unknown text as its
            // value.
            val energyValue = it.energy?.toString() ?: viewMapper.mapTextUnknown()
            // startTime, orderNumber and wallBoxName are passed unformatted; if any is null the
            // dialog keeps that row's previous text.
            viewState.value = NewChinaWallBoxChargingSummaryViewState(
                errorMessage = errorMessage,
                energy = viewMapper.mapValueWithUnit(energyValue, MyCarPowerUnit.KWH),
                startTime = it.startTime,
                chargingDuration = viewMapper.mapToDurationDisplayValue(it.duration),
                orderId = it.orderNumber,
                wallBoxName = it.wallBoxName
            )
        } ?: run {
            handleLastChargingSummaryError()
        }
    }

    fun refreshHomePage() {
        commandQueue.send(Command.Navigation.LeafPage.ChinaWallBox(true))
    }
}
