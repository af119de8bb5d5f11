/*
 * Persists app-wide flags and small values in a SecurePreferences store, one key string per
 * setting. Each setter opens an editor, writes one value and calls apply(); each getter reads with
 * a fallback that defines the unset state, so permission prompts default to showing and dismissal
 * flags default to false. Enums are stored by ordinal and dates by epoch milliseconds, and the
 * companion fallbacks double as unset markers. clear() wipes every key at once, which returns all
 * getters to their fallbacks.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.branovex.mbuidesignkit.components.brandbackground.Brand
import com.securepreferences.SecurePreferences
import java.util.Date

class AppPreferences(context: Context) {

    /**
     * Every accessor below reads or writes through this single store, built from the Context
     * passed to the constructor.
     */
    private val sharedPreferences = SecurePreferences(context)

    /**
     * The strings are the persisted key names: changing a string orphans values already saved
     * under the old name, while renaming the Kotlin property has no effect on stored data.
     */
    private val systemAlertLocationPermission = "SYSTEM_ALERT_LOCATION_PERMISSION"
    private val systemAlertCameraPermission = "SYSTEM_ALERT_CAMERA_PERMISSION"
    private val systemAlertCalendarReadPermission = "SYTEM_ALERT_CALENDAR_READ_PERMISSION"
    private val systemAlertWriteStoragePermission = "SYTEM_ALERT_WRITE_STORAGE_PERMISSION"
    private val healthDataPermission = "HEALTH_DATA_PERMISSION"
    private val neverShowSystemAlert = "NEVER_SHOW_SYSTEM_ALERT"
    private val lastUserInfo = "USER_INFO"
    private val lastUserCiam = "USER_CIAM"
    private val selectedUnitPreference = "UNIT_PREFERENCE"
    private val onboardingDisplayed = "ONBOARDING_DISPLAYED"
    private val stolenVehicleTopDisplayed = "STOLEN_VEHICLE_TOP_DISPLAYED"
    private val softwareUpdateTopDisplayed = "SOFTWARE_UPDATE_TOP_DISPLAYED"
    private val firstRun = "IS_FIRST_RUN"
    private val pushNotificationDialogEnabled = "PUSH_NOTIFICATION_DIALOG_ENABLED"
    private val carBrand = "CAR_BRAND"
    private val permanentAccessRequestDate = "PERMANENT_ACCESS_REQUESTED_AT"
    private val chargingSortBySnackbar = "CHARGING_SORT_BY_SNACKBAR"
    private val mercedesMeChargeDismissed = "MERCEDES_ME_CHARGING_DISMISSED"
    private val storePromoted = "MERCEDES_STORE_PROMOTED"
    private val fuelAndPayAdditionalTutorialLastShownTime = "FUEL_AND_PAY_ADDITIONAL_TUTORIAL_LAST_SHOWN_TIME"
    private val energizingPermissionShowed = "ENERGIZING_LEAF_FIRST_START_PERMISSION_SHOWED"
    private val serviceWarningTopDisplayed = "SERVICE_WARNING_TOP_DISPLAYED"
    private val predictiveNavBluetoothListener = "PREDICTIVE_NAV_BLUETOOTH_LISTENER_ENABLED"
    private val lastMileBluetoothListener = "LAST_MILE_BLUETOOTH_LISTENER_ENABLED"

    /**
     * Unlike setUserCiam, this accepts null and hands it to putString unchanged.
     */
    fun setUserInfo(userInfo: String?) {
        sharedPreferences.edit().putString(this.lastUserInfo, userInfo).apply()
    }

    fun setUserCiam(userCiam: String) {
        sharedPreferences.edit().putString(this.lastUserCiam, userCiam).apply()
    }

    fun setShouldShowSystemLocationPermissionPrompt(status: Boolean) =
        sharedPreferences.edit().putBoolean(this.systemAlertLocationPermission, status).apply()

    /**
     * Returns an empty string when nothing was stored, never null.
     */
    fun getUserCiamPreference() = getStringSafe(this.lastUserCiam, "")

    fun setShouldShowSystemCalendarReadPermissionPrompt(status: Boolean) =
        sharedPreferences.edit().putBoolean(this.systemAlertCalendarReadPermission, status).apply()

    /**
     * Defaults to true, so the prompt counts as due until a caller stores false; the other
     * shouldShow getters follow the same pattern.
     */
    fun shouldShowSystemCalendarReadPermissionPrompt() =
        getBooleanSafe(this.systemAlertCalendarReadPermission, true)

    fun setShouldShowSystemWriteStoragePermissionPrompt(status: Boolean) =
        sharedPreferences.edit().putBoolean(this.systemAlertWriteStoragePermission, status).apply()

    fun shouldShowSystemWriteStoragePermissionPrompt() =
        getBooleanSafe(this.systemAlertWriteStoragePermission, true)

    fun setShouldShowHealthDataPermissionPrompt(status: Boolean) =
        sharedPreferences.edit().putBoolean(this.healthDataPermission, status).apply()

    fun shouldShowHealthDataPermissionPrompt() = getBooleanSafe(this.healthDataPermission, true)

    fun shouldShowSystemLocationPermissionPrompt() =
        getBooleanSafe(this.systemAlertLocationPermission, true)

    /**
     * Reads false when nothing has been stored under this key.
     */
    fun isNeverShowSystemAlert() = getBooleanSafe(this.neverShowSystemAlert, false)

    private fun getBooleanSafe(key: String, fallbackValue: Boolean) =
        sharedPreferences.getBoolean(key, fallbackValue)

    /**
     * The !! relies on the non-null fallback being returned when the key is absent.
     */
    private fun getStringSafe(key: String, fallbackValue: String) =
        sharedPreferences.getString(key, fallbackValue)!!

    private fun getLongSafe(key: String, fallbackValue: Long) =
        sharedPreferences.getLong(key, fallbackValue)

    /**
     * Stores the ordinal, so reordering SpeedDistanceUnits entries changes the meaning of values
     * already saved.
     */
    fun setUnitSelectedPreference(unitPreference: UnitPreferences.SpeedDistanceUnits) =
        sharedPreferences.edit().putInt(this.selectedUnitPreference, unitPreference.ordinal).apply()

    @Deprecated("Use UnitProvider speed or distance values instead")
    fun getUnitSelectedPreference(): UnitPreferences.SpeedDistanceUnits {
        // With nothing stored, FALLBACK_VALUE_INT 0 selects the first declared entry; a stored 1
        // maps to entries[1].
        val ordinal: Int = sharedPreferences.getInt(this.selectedUnitPreference, FALLBACK_VALUE_INT)
        return UnitPreferences.SpeedDistanceUnits.entries[ordinal]
    }

    fun setShouldShowSystemCameraPermissionPrompt(status: Boolean) =
        sharedPreferences.edit().putBoolean(this.systemAlertCameraPermission, status).apply()

    fun shouldShowSystemCameraPermissionPrompt() =
        getBooleanSafe(this.systemAlertCameraPermission, true)

    fun setOnBoardingDisplayed(displayed: Boolean) =
        sharedPreferences.edit().putBoolean(this.onboardingDisplayed, displayed).apply()

    fun isOnBoardingDisplayed() = sharedPreferences.getBoolean(this.onboardingDisplayed, false)

    /**
     * Setter and getter share one key, and an unset key reads as not dismissed.
     */
    fun setStolenVehicleTopDismissed(displayed: Boolean): Any =
        sharedPreferences.edit().putBoolean(this.stolenVehicleTopDisplayed, displayed).apply()

    fun isStolenVehicleTopDismissed() =
        sharedPreferences.getBoolean(this.stolenVehicleTopDisplayed, false)

    fun setSoftwareUpdateItemTopDismissed(displayed: Boolean) =
        sharedPreferences.edit().putBoolean(this.softwareUpdateTopDisplayed, displayed).apply()

    fun isSoftwareUpdateItemTopDismissed() =
        sharedPreferences.getBoolean(this.softwareUpdateTopDisplayed, false)

    fun setServiceWarningTopDismissed(dismissed: Boolean) =
        sharedPreferences.edit().putBoolean(this.serviceWarningTopDisplayed, dismissed).apply()

    fun isServiceWarningTopDismissed() =
        sharedPreferences.getBoolean(this.serviceWarningTopDisplayed, false)

    /** The last value of the predictive navigation Bluetooth listener's feature toggle. */
    fun setPredictiveNavBluetoothListenerFeatureEnabled(enabled: Boolean) =
        sharedPreferences.edit().putBoolean(this.predictiveNavBluetoothListener, enabled).apply()

    /**
     * Reads false until a toggle value has been saved.
     */
    fun isPredictiveNavBluetoothListenerFeatureEnabled() =
        sharedPreferences.getBoolean(this.predictiveNavBluetoothListener, false)

    /** The last value of the last mile navigation Bluetooth listener's feature toggle. */
    fun setLastMileBluetoothListenerFeatureEnabled(enabled: Boolean) =
        sharedPreferences.edit().putBoolean(this.lastMileBluetoothListener, enabled).apply()

    fun isLastMileBluetoothListenerFeatureEnabled() =
        sharedPreferences.getBoolean(this.lastMileBluetoothListener, false)

    /**
     * Defaults to true, so a fresh install, or a store emptied by clear(), reads as a first run
     * until setFirstRun(false) is called.
     */
    fun isFirstRun() = getBooleanSafe(this.firstRun, true)

    fun setFirstRun(firstRunStatus: Boolean) =
        sharedPreferences.edit().putBoolean(this.firstRun, firstRunStatus).apply()

    /**
     * Defaults to true, so the dialog counts as enabled until false is stored.
     */
    fun isPushNotificationDialogEnabled() =
        getBooleanSafe(this.pushNotificationDialogEnabled, true)

    fun setPushNotificationDialogEnabled(notificationDialogStatus: Boolean) =
        sharedPreferences.edit().putBoolean(this.pushNotificationDialogEnabled, notificationDialogStatus).apply()

    /**
     * Falls back to the hard-coded default brand in two cases: a stored ordinal outside
     * Brand.entries, where getOrNull yields null (for example 7 when fewer entries exist), and any
     * exception thrown while reading the key. An unset key reads ordinal 0, the first entry.
     */
    fun getLastCarBrand(): Brand {
        return try {
            val ordinal = sharedPreferences.getInt(this.carBrand, 0)
            Brand.entries.getOrNull(ordinal) ?: Brand.MERCEDES
        } catch (_: Exception) {
            Brand.MERCEDES
        }
    }

    /**
     * Stored by ordinal, so getLastCarBrand depends on Brand keeping its entry order.
     */
    fun putLastCarBrand(brand: Brand) =
        sharedPreferences.edit().putInt(this.carBrand, brand.ordinal).apply()

    /**
     * Saved as epoch milliseconds taken from Date.time.
     */
    fun setPermanentAccessRequestedAt(requestDate: Date) =
        sharedPreferences.edit().putLong(this.permanentAccessRequestDate, requestDate.time).apply()

    fun getPermanentAccessRequestedAt(): Date {
        // When unset this returns Date(0), the epoch, rather than null, so callers should check
        // wasPermanentAccessRequested first.
        val dateTime: Long = getLongSafe(this.permanentAccessRequestDate, FALLBACK_VALUE_LONG)
        return Date(dateTime)
    }

    /**
     * Any stored value other than FALLBACK_VALUE_LONG (0L) counts as requested;
     * clearPermanentAccessRequestedAt removes the key and makes this false again.
     */
    fun wasPermanentAccessRequested() =
        getLongSafe(this.permanentAccessRequestDate, FALLBACK_VALUE_LONG) != FALLBACK_VALUE_LONG

    fun wasChargingSortBySnackbarShowed() =
        getBooleanSafe(this.chargingSortBySnackbar, false)

    /**
     * Only ever writes true; within this class the flag resets only through clear().
     */
    fun chargingSortBySnackbarShowed() =
        sharedPreferences.edit().putBoolean(this.chargingSortBySnackbar, true).apply()

    fun setMercedesMeChargingDismissed(dismissed: Boolean): Any =
        sharedPreferences.edit().putBoolean(this.mercedesMeChargeDismissed, dismissed).apply()

    fun isMercedesMeChargingDismissed() =
        sharedPreferences.getBoolean(this.mercedesMeChargeDismissed, false)

    /**
     * Removes the key instead of writing 0L, so later reads fall back to FALLBACK_VALUE_LONG.
     */
    fun clearPermanentAccessRequestedAt() =
        sharedPreferences.edit().remove(this.permanentAccessRequestDate).apply()

    fun setStorePromoted(promoted: Boolean) =
        sharedPreferences.edit().putBoolean(this.storePromoted, promoted).apply()

    fun isStorePromoted() = sharedPreferences.getBoolean(this.storePromoted, false)

    /**
     * Removes every key, including user info, onboarding and first-run flags, so each getter
     * returns its fallback afterwards.
     */
    fun clear() = sharedPreferences.edit().clear().apply()

    /**
     * Records the current wall-clock time in milliseconds since the epoch.
     */
    fun storeFuelAndPayTutorialShownTime() =
        sharedPreferences.edit().putLong(this.fuelAndPayAdditionalTutorialLastShownTime, System.currentTimeMillis()).apply()

    /**
     * Long.MIN_VALUE marks "never shown"; it differs from FALLBACK_VALUE_LONG, which this key does
     * not use.
     */
    fun getFuelAndPayTutorialShownTime() =
        sharedPreferences.getLong(this.fuelAndPayAdditionalTutorialLastShownTime, Long.MIN_VALUE)

    /**
     * Only ever writes true; the getter below reads false until this runs.
     */
    fun setEnergizingPermissionShowed() =
        sharedPreferences.edit().putBoolean(this.energizingPermissionShowed, true).apply()

    fun getEnergizingPermissionShowed() =
        sharedPreferences.getBoolean(this.energizingPermissionShowed, false)

    companion object {
        // Fallback for unset int keys; as an ordinal it selects the first enum entry.
        const val FALLBACK_VALUE_INT = 0

        // Marks an unset permanent-access date: getPermanentAccessRequestedAt turns it into
        // Date(0), and wasPermanentAccessRequested compares against it.
        const val FALLBACK_VALUE_LONG = 0L
    }

}
