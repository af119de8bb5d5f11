/*
 * Derives the car key screen state for one vehicle, on an injected dispatcher that defaults to IO.
 * It checks OEM support first, then phone capability (framework support, UWB, SDK level, brand),
 * then the SDK pairing status and finally the Bluetooth permissions. The first failing check picks
 * the state. When mHelper.imdckse() is true, mHelper supplies the whole result, and it also
 * supplies the device list for the brand check.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey.domain

import android.content.Context
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingPossible
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingStatus
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingStatusResponse
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyState
import com.ixtatia.mycar.screen.leafpage.androidcarkey.util.BuildVersionProvider
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DigitalKeyDevice
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "AndroidCarKeyStateInteractor"

/**
 * Implementation of the android digital car key state
 */
class AndroidCarKeyStateInteractorImpl(
    private val androidCarKeyPermissionInteractor: AndroidCarKeyPermissionInteractor,
    private val digitalKeyFrameworkManager: DigitalKeyFrameworkManager,
    private val getDigitalKeyParingStatusInteractor: GetDigitalKeyParingStatusInteractor,
    private val mHelper: MHelper,
    private val sdkIntProvider: BuildVersionProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AndroidCarKeyStateInteractor {

    override suspend fun getStateOfAndroidCarKey(
        finOrVin: String,
        digitalKeyDeviceList: List<DigitalKeyDevice>?,
        context: Context
    ): AndroidCarKeyState = withContext(dispatcher) {
        // the helper can provide a state that replaces the calculated one
        if (mHelper.imdckse()) {
            // Returning here skips every framework and SDK call below.
            return@withContext mHelper.gmdcks()
        }

        // OEM support is checked first, so an unsupported OEM gives GeneralError even on an
        // unsupported phone.
        if (!digitalKeyFrameworkManager.isOEMSupported()) {
            AndroidCarKeyState.GeneralError
        } else if (!isPhoneSupported(digitalKeyDeviceList)) {
            AndroidCarKeyState.NotSupportedPhone
        } else {
            // Pairing status and paired keys are fetched only after both support checks pass. The
            // keys are loaded even when the status is an error, so that both can be logged.
            val syncStatus = getDigitalKeyParingStatusInteractor.getDigitalKeyPairingStatus(finOrVin)
            val syncKeys = digitalKeyFrameworkManager.getKeys()
            MyStarLogger.d("Loaded data for calculating viewState, paired Keys: ${syncKeys.size}, " +
                    "sdk Status: $syncStatus", TAG)
            when (syncStatus) {
                is MBResult.Error -> AndroidCarKeyState.SdkError
                else -> {
                    // Any result that is not Error is handled as a Success carrying a pairing
                    // status response.
                    syncStatus as MBResult.Success<DigitalKeyPairingStatusResponse>
                    when {
                        // Branch order matters here: a vehicle that is not READY_FOR_PAIRING
                        // yields PairingNotPossible even if it reports PAIRED.
                        syncStatus.data.pairingPossible != DigitalKeyPairingPossible.READY_FOR_PAIRING -> {
                            AndroidCarKeyState.PairingNotPossible
                        }
                        syncStatus.data.pairingStatus == DigitalKeyPairingStatus.PAIRED -> {
                            // A missing owner key name and an empty key list both become empty
                            // strings. Only the first paired key is passed on.
                            AndroidCarKeyState.PairingActive(syncStatus.data.ownerKeyName ?: "", syncKeys.getOrNull(0) ?: "")
                        }
                        // Permissions are checked only for a vehicle that is ready for pairing and
                        // not yet paired.
                        !androidCarKeyPermissionInteractor.hasPermissionsForDCK(context) -> AndroidCarKeyState.PermissionMissing("")
                        else -> AndroidCarKeyState.ReadyForPairing("")
                    }
                }
            }
        }
    }

    /**
     * Checks if the phone is supported by the current oem service
     */
    private suspend fun isPhoneSupported(digitalKeyDeviceList: List<DigitalKeyDevice>?) = when {
        // Framework support, UWB, SDK level and brand are evaluated in that order. The first false
        // value stops the rest.
        !digitalKeyFrameworkManager.isPhoneSupported() -> false
        else -> digitalKeyFrameworkManager.supportsUWB() && isPhoneOsSupported() && isPhoneBrandSupported(digitalKeyDeviceList)
    }

    /**
     * Checks if the android version is high enough
     */
    private fun isPhoneOsSupported(): Boolean {
        // SDK level 31 or higher passes; for example, 30 gives false.
        return sdkIntProvider.getVersionInt() >= 31
    }

    /**
     * Checks if the phone brand is supported -> allow google and samsung
     */
    private fun isPhoneBrandSupported(digitalKeyDeviceList: List<DigitalKeyDevice>?): Boolean {
        if (mHelper.imdckse()) {
            // On this path the passed-in list is ignored, and a null list from mHelper.gmdkd()
            // counts as unsupported.
            val keyDevices = mHelper.gmdkd() ?: return false
            return keyDevices.containsAnyOf(arrayOf(DigitalKeyDevice.GOOGLE, DigitalKeyDevice.SAMSUNG))
        }

        // A null list gives false. Otherwise the result is true if the list contains GOOGLE or
        // SAMSUNG; for example, [SAMSUNG] gives true.
        return digitalKeyDeviceList?.containsAnyOf(arrayOf(DigitalKeyDevice.GOOGLE, DigitalKeyDevice.SAMSUNG)) ?: false
    }
}
