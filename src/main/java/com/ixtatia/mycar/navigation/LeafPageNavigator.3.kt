package com.ixtatia.mycar.navigation

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbappfamily.transactions.MBTransactionsActivity
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceScreen
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper.FileMetadata
import com.ixtatia.mycar.leafpage.hvbatterycalibration.HvBatteryCalibrationDialog
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionDialog
import com.ixtatia.mycar.leafpage.schedulecharging.ScheduleChargingDialog
import com.ixtatia.mycar.leafpage.tirepressure.TirePressureDialog
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime.AuxHeatDepartureDialog
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxHeatPrecondCases
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatDialog
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmDialog
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureItem
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesDialog
import com.ixtatia.mycar.screen.leafpage.damagepicturesgallery.DamagePicturesGalleryDialog
import com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan.DamagePicturesQrScanDialog
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineDialog
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofDialog
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessDialog
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockDialog
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceDialog
import com.ixtatia.mycar.screen.leafpage.vehicleservice.history.VehicleServiceTabsDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.history.NewChinaWallBoxChargeHistoryDialog
import com.ixtatia.mycar.screen.leafpage.window.WindowsDialog
import com.ixtatia.mycar.screen.leafpage.zev.batteryhealth.BatteryHealthAndCharge
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsDialog
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsInfoDialog
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargingProgramsInfo
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureDialog
import com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve.ChargingStationInfoData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import kotlinx.coroutines.launch
import mercedesbenz.feature.digitalextras.serviceactivation.MBServiceActivation
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Opens the vehicle leaf pages on top of mbAppFamilyActivity, each dialog under its own tag. It is
 * a KoinComponent so that dialogs such as VehicleServiceDialog and RemoteEngineDialog can be
 * resolved with get().
 */
class LeafPageNavigator(val mbAppFamilyActivity: MBAppFamilyActivity) : KoinComponent,
    ILeafPageNavigator {

    /**
     * TAG is the log tag. SDK_SERVICE_ID_BUNDLE_KEY is the Int key read in
     * navigateToSdkServiceDetails. The TAG_LEAFPAGE_* values are the tags passed with each dialog
     * when navigating.
     */
    companion object {
        const val TAG = "LeafPageNavigator"
        const val SDK_SERVICE_ID_BUNDLE_KEY = "SERVICE_ID"
        const val TAG_LEAFPAGE_ALERTS_CENTER = "leafpage-alerts-center"
        const val TAG_LEAFPAGE_AUXHEATING = "leafpage-auxheating"
        const val TAG_LEAFPAGE_AUXHEATING_DEPARTURETIME = "leafpage-auxheating-departuretime"
        const val TAG_LEAFPAGE_CAMERA = "leafpage-camera"
        const val TAG_LEAFPAGE_CARALARM = "leafpage-caralarm"
        const val TAG_LEAFPAGE_CHARGING_ADVANCED_SETTING = "leafpage-charging-advanced-settings"
        const val TAG_LEAFPAGE_CHINA_WALLBOX_CHARGING_HISTORY =
            "leafpage-china-wallbox-charging-history"
        const val TAG_LEAFPAGE_DAMAGE_PICTURES = "leafpage-damage-pictures"
        const val TAG_LEAFPAGE_DAMAGE_PICTURES_GALLERY = "leafpage-damage-pictures-gallery"
        const val TAG_LEAFPAGE_DAMAGE_PICTURES_QR_SCAN = "leafpage-damage-pictures-qr_scan"
        const val TAG_LEAFPAGE_ENGINE = "leafpage-engine"
        const val TAG_LEAFPAGE_HV_BATTERY_CALIBRATION = "hv_battery_calibration"
        const val TAG_LEAFPAGE_OCCUPANT_PRESENCE_DETECTION =
            "leafpage-occupant-presence-detection"
        const val TAG_LEAFPAGE_QUICK_RESERVATION_APPLY = "leafpage-quick-reservation-apply"
        const val TAG_LEAFPAGE_QUICK_RESERVATION_DETAIL = "leafpage-quick-reservation-detail"
        const val TAG_LEAFPAGE_SPEECH_COMMAND = "leafpage-speech-command"
        const val TAG_LEAFPAGE_SUNROOF = "leafpage-sunroof"
        const val TAG_LEAFPAGE_TEMPERATURE = "leafpage-temperature"
        const val TAG_LEAFPAGE_TIREPRESSURE = "leafpage-tirepressure"
        const val TAG_LEAFPAGE_VEHICLEACCESS = "leafpage-vehicleaccess"
        const val TAG_LEAFPAGE_VEHICLELOCK = "leafpage-vehiclelock"
        const val TAG_LEAFPAGE_VEHICLESERVICE = "leafpage-vehicleservice"
        const val TAG_LEAFPAGE_VEHICLESERVICE_NAVIGATION_SCREEN = "leafpage-vehicleservice-screen"
        const val TAG_LEAFPAGE_WINDOWS = "leafpage-windows"
        const val TAG_LEAFPAGE_ZEV_BATTERYHEALTH_CHARGE = "leafpage-zev-batteryhealth-charge"
        const val TAG_LEAFPAGE_ZEV_CHARGINGPROGRAMS = "leafpage-zev-chargingprograms"
        const val TAG_LEAFPAGE_ZEV_CHARGINGPROGRAMS_INFO = "leafpage-zev-chargingprograms-info"
    }

    private fun navigateToHvBatteryCalibration(asSubLeafPage: Boolean) {
        navigateTo(
            dialog = HvBatteryCalibrationDialog.newInstance(asSubLeafPage),
            tag = TAG_LEAFPAGE_HV_BATTERY_CALIBRATION
        )
    }

    /**
     * Vehicle info is mapped to the type expected by MBServiceActivation. The service groups
     * screen is shown with a close button in its toolbar.
     */
    private fun navigateToServiceOverview(vehicleInfo: VehicleInfo) {
        MBServiceActivation.startServiceGroups(
            mbAppFamilyActivity,
            vehicleInfo.mapVehicleInfo(),
            MBToolbarActivity.ButtonType.CLOSE
        )
    }

    private fun navigateToSdkServiceDetails(bundle: Bundle?) {
        // Vehicle info is read once from the flow's current value and is not awaited. If no
        // vehicle is loaded yet, this navigation is dropped with a warning instead of being
        // deferred.
        val vehicleInfo = vehicleInfoManager.vehicleInfoFlow.value ?: run {
            MyStarLogger.w(
                message = "Not able to navigate to sdk service detail screen. Vehicle info is null",
                tag = TAG
            )
            return
        }
        // A null bundle and a missing key both fall back to -1, so -1 is the one "no id" value
        // checked below. A stored id of -1 cannot be told apart from a missing one and is rejected
        // too.
        val serviceId = bundle?.getInt(SDK_SERVICE_ID_BUNDLE_KEY, -1) ?: -1
        if (serviceId == -1) {
            MyStarLogger.w(
                message = "Not able to navigate to sdk service detail. Service id param not found",
                tag = TAG
            )
            return
        }

        // The service detail is started in the activity's lifecycleScope, so the work is cancelled
        // if the activity is destroyed before it completes.
        mbAppFamilyActivity.lifecycleScope.launch {
            MBServiceActivation.startServiceDetail(
                mbAppFamilyActivity,
                vehicleInfo.finOrVin,
                serviceId
            )
        }
    }

    private fun navigateToChargingContract(vehicleInfo: VehicleInfo) {
        MyStarLogger.v("Navigating to charging contracts vehicleInfo:$vehicleInfo")
        mbAppFamilyActivity.lifecycleScope.launch {
            // The service id is fixed here instead of being read from a bundle, so the -1 check
            // used for SDK service details does not apply.
            MBServiceActivation.startServiceDetail(
                mbAppFamilyActivity,
                vehicleInfo.finOrVin,
                683
            )
        }
    }

    private fun navigateToChargingTransactions() {
        MyStarLogger.v("Navigating to charging transactions")
        MBTransactionsActivity.showChargingTransactions(mbAppFamilyActivity)
    }

    fun navigateToAuxHeatScreen(asSubLeafPage: Boolean) {
        navigateToScreen(AuxHeatDialog(), TAG_LEAFPAGE_AUXHEATING, asSubLeafPage)
    }

    fun navigateToAuxHeatDepartureTimeScreen(asSubLeafPage: Boolean) {
        navigateToScreen(
            AuxHeatDepartureDialog(),
            TAG_LEAFPAGE_AUXHEATING_DEPARTURETIME,
            asSubLeafPage
        )
    }

    private fun navigateToOccupantPresenceDetection(asSubLeafPage: Boolean) {
        // touAcceptanceIsRequired follows asSubLeafPage here, so it is only requested when the
        // page is opened as a sub leaf page.
        navigateTo(
            dialog = OccupantPresenceDetectionDialog.newInstance(asSubLeafPage),
            tag = TAG_LEAFPAGE_OCCUPANT_PRESENCE_DETECTION,
            touAcceptanceIsRequired = asSubLeafPage
        )
    }

    fun navigateToQuickReservationApplyScreen(
        asSubLeafPage: Boolean,
        data: ChargingStationInfoData?
    ) {
        // The regional provider may return null, and then no screen opens and nothing is logged.
        // The null data and reservationId arguments in the next method are passed to the provider
        // unchanged.
        quickReservationDialogRegionalProvider.getRegionalQuickReservationApplyDialog(
            data
        )?.let { dialog ->
            navigateToScreen(
                dialog, TAG_LEAFPAGE_QUICK_RESERVATION_APPLY, asSubLeafPage
            )
        }
    }

    fun navigateToQuickReservationDetailScreen(asSubLeafPage: Boolean, reservationId: String?) {
        quickReservationDialogRegionalProvider.getRegionalQuickReservationDetailDialog(
            reservationId
        )?.let { dialog ->
            navigateToScreen(
                dialog, TAG_LEAFPAGE_QUICK_RESERVATION_DETAIL, asSubLeafPage
            )
        }
    }

    fun navigateToAlertsCenterScreen(asSubLeafPage: Boolean, item: BaseHomeItem) {
        // Alerts center goes through navigateTo, not navigateToScreen. When the regional helper
        // has no dialog for the item, nothing is shown.
        regionalLeafPageHelper.getRegionalAlertsCenterDialog(item)?.let { dialog ->
            navigateTo(dialog, TAG_LEAFPAGE_ALERTS_CENTER, asSubLeafPage)
        }
    }

    /**
     * onDecodeFailure is handed to the dialog, which decides when to call it.
     */
    fun navigateToDamagePicturesScreen(
        asSubLeafPage: Boolean,
        fileMetadata: FileMetadata,
        onDecodeFailure: () -> Unit,
    ) {
        navigateToScreen(
            DamagePicturesDialog(fileMetadata, onDecodeFailure),
            TAG_LEAFPAGE_DAMAGE_PICTURES,
            asSubLeafPage
        )
    }

    /**
     * indexOfSelectedPicture is forwarded as given, so callers should pass an index inside
     * pictures.
     */
    fun navigateToDamagePicturesGalleryScreen(
        asSubLeafPage: Boolean,
        pictures: List<DamagePictureItem>,
        indexOfSelectedPicture: Int
    ) {
        navigateToScreen(
            DamagePicturesGalleryDialog(pictures, indexOfSelectedPicture),
            TAG_LEAFPAGE_DAMAGE_PICTURES_GALLERY,
            asSubLeafPage
        )
    }

    /**
     * The QR scan screen is always opened as a sub leaf page, and callers cannot choose otherwise.
     */
    fun navigateToDamagePicturesQrScanScreen(onSuccess: () -> Unit, onAlways: () -> Unit) {
        navigateToScreen(
            DamagePicturesQrScanDialog(onSuccess, onAlways),
            TAG_LEAFPAGE_DAMAGE_PICTURES_QR_SCAN,
            asSubLeafPage = true
        )
    }

    fun navigateToSunroofScreen(asSubLeafPage: Boolean) {
        navigateToScreen(SunroofDialog(), TAG_LEAFPAGE_SUNROOF, asSubLeafPage)
    }

    fun navigateToTirePressureScreen(asSubLeafPage: Boolean) {
        // asSubLeafPage only reaches the dialog factory. navigateTo is called with its own
        // defaults for the remaining parameters.
        navigateTo(
            TirePressureDialog.newInstance(asSubLeafPage),
            TAG_LEAFPAGE_TIREPRESSURE
        )
    }

    fun navigateToTemperatureScreen(
        asSubLeafPage: Boolean,
        precondCase: AuxHeatPrecondCases
    ) {
        navigateToScreen(
            TemperatureDialog.newInstance(precondCase = precondCase),
            TAG_LEAFPAGE_TEMPERATURE,
            asSubLeafPage
        )
    }

    fun navigateToVehicleAccessScreen(asSubLeafPage: Boolean) {
        navigateToScreen(VehicleAccessDialog(), TAG_LEAFPAGE_VEHICLEACCESS, asSubLeafPage)
    }

    fun navigateToVehicleLockScreen(asSubLeafPage: Boolean) {
        navigateToScreen(VehicleLockDialog(), TAG_LEAFPAGE_VEHICLELOCK, asSubLeafPage)
    }

    fun navigateToWindowsScreen(asSubLeafPage: Boolean) {
        navigateTo(
            WindowsDialog.newInstance(asSubLeafPage),
            TAG_LEAFPAGE_WINDOWS
        )
    }

    fun navigateToVehicleServiceScreen(asSubLeafPage: Boolean) {
        // Feature flags are checked in order, so the v2 screen wins when both flags are visible.
        // The US service history tabs are used only when v2 is off, and the Koin-resolved dialog
        // is the fallback.
        when {
            featureVisibilityChecker.isFeatureVisible("ris-mystar-vehicleservice-v2") -> {
                // asSubLeafPage is given both to the screen factory and to navigateTo, unlike the
                // tire pressure and windows screens.
                navigateTo(
                    dialog = VehicleServiceScreen.newInstance(asSubLeafPage),
                    tag = TAG_LEAFPAGE_VEHICLESERVICE_NAVIGATION_SCREEN,
                    asSubLeafPage
                )
            }
            featureVisibilityChecker.isFeatureVisible("ris-mystar-us-service-history") -> {
                navigateTo(
                    VehicleServiceTabsDialog.newInstance(asSubLeafPage),
                    TAG_LEAFPAGE_VEHICLESERVICE_NAVIGATION_SCREEN,
                    asSubLeafPage
                )
            }
            else -> {
                // The dialog comes from Koin via get() instead of being constructed here, as the
                // engine screen does as well.
                navigateToScreen(get<VehicleServiceDialog>(), TAG_LEAFPAGE_VEHICLESERVICE, asSubLeafPage)
            }
        }
    }

    fun navigateToZevChargingProgramsScreen(asSubLeafPage: Boolean) {
        navigateToScreen(
            ChargingProgramsDialog(), TAG_LEAFPAGE_ZEV_CHARGINGPROGRAMS, asSubLeafPage
        )
    }

    fun navigateToScheduleChargingScreen(asSubLeafPage: Boolean) {
        navigateTo(
            ScheduleChargingDialog.newInstance(asSubLeafPage),
            TAG_LEAFPAGE_TIREPRESSURE
        )
    }

    fun navigateToZevBatteryHealthAndChargeScreen(asSubLeafPage: Boolean) {
        navigateToScreen(
            BatteryHealthAndCharge(), TAG_LEAFPAGE_ZEV_BATTERYHEALTH_CHARGE, asSubLeafPage
        )
    }

    fun navigateToZevChargingProgramsInfoScreen(
        asSubLeafPage: Boolean,
        chargingProgramsInfo: ChargingProgramsInfo
    ) {
        navigateToScreen(
            ChargingProgramsInfoDialog.newInstance(chargingProgramsInfo),
            TAG_LEAFPAGE_ZEV_CHARGINGPROGRAMS_INFO,
            asSubLeafPage
        )
    }

    fun navigateToEngineScreen(asSubLeafPage: Boolean) {
        // RemoteEngineDialog is resolved from Koin rather than constructed here.
        navigateToScreen(get<RemoteEngineDialog>(), TAG_LEAFPAGE_ENGINE, asSubLeafPage)
    }

    fun navigateToNewChinaWallBoxChargingHistoryScreen(
        wallBoxName: String?,
        wallBoxId: String?,
        asSubLeafPage: Boolean
    ) {
        navigateToScreen(
            NewChinaWallBoxChargeHistoryDialog.newInstance(wallBoxName, wallBoxId),
            TAG_LEAFPAGE_CHINA_WALLBOX_CHARGING_HISTORY,
            asSubLeafPage
        )
    }

    fun navigateToCarAlarmScreen(asSubLeafPage: Boolean, closeOnDisabled: Boolean) {
        navigateToScreen(
            CarAlarmDialog(
                closeOnDisabled
            ),
            TAG_LEAFPAGE_CARALARM,
            asSubLeafPage
        )
    }

    fun navigateToCameraScreen(asSubLeafPage: Boolean) {
        // When the regional helper has no camera dialog, this call does nothing.
        regionalLeafPageHelper.regionalCameraDialog?.let { dialog ->
            navigateToScreen(dialog, TAG_LEAFPAGE_CAMERA, asSubLeafPage)
        }
    }

    fun navigateToSpeechCommandScreen(asSubLeafPage: Boolean) {
        regionalLeafPageHelper.regionalSpeechCommandDialog?.let { dialog ->
            navigateToScreen(dialog, TAG_LEAFPAGE_SPEECH_COMMAND, asSubLeafPage)
        }
    }

    fun navigateToChargingAdvancedSettingScreen(asSubLeafPage: Boolean) {
        // touAcceptanceIsRequired follows asSubLeafPage here. asSubLeafPage itself is not passed
        // on, so navigateTo uses its default for that.
        regionalLeafPageHelper.regionalChargingSettingDialog?.let { dialog ->
            navigateTo(
                dialog,
                TAG_LEAFPAGE_CHARGING_ADVANCED_SETTING,
                touAcceptanceIsRequired = asSubLeafPage
            )
        }
    }

}
