/*
 * Stores stolen-vehicle-help state in SharedPreferences. The tutorial flag is global. The last
 * update time, last seen alert type, user phone number and license info are kept per vehicle under
 * prefix plus FIN or VIN keys. The last fetched theft case is held only in memory in
 * cachedTheftCase, and getCachedTheftCase filters it by vehicle.
 */
package com.ixtatia.mycar.data.local

import android.content.SharedPreferences
import com.ixtatia.mycar.data.StolenVehicleHelpRepository.AlertType
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SvhLicenseInfo
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.TheftCase
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class StolenVehicleHelpLocalDataSource(private val prefs: SharedPreferences, private val mHelper: MHelper) {

    companion object {
        const val SHOW_FIRST_TIME_TUTORIAL = "SHOW_FIRST_TIME_TUTORIAL"
        const val THEFT_CASE_LAST_UPDATE_PREFIX = "THEFT_CASE_LAST_UPDATE_"
        const val THEFT_CASE_SEEN_ALERT_TYPE_PREFIX = "THEFT_CASE_SEEN_ALERT_TYPE_"
        const val THEFT_CASE_USER_PHONE_NUMBER_PREFIX = "THEFT_CASE_SEEN_USER_PHONE_NUMBER_"
        const val SVH_LICENSE_INFO_PREFIX = "SVH_LICENSE_INFO_PREFIX_"
    }

    /**
     * Assigned from outside this class and never persisted, so it is empty again in a new process.
     */
    var cachedTheftCase: TheftCase? = null

    fun setShowTutorial(showTutorial: Boolean) {
        prefs.edit().putBoolean(SHOW_FIRST_TIME_TUTORIAL, showTutorial).apply()
    }

    fun shouldShowTutorial() = prefs.getBoolean(SHOW_FIRST_TIME_TUTORIAL, true)

    fun saveLastUpdateTime(finOrVin: String, lastUpdateTime: Long) {
        prefs.edit().putLong(THEFT_CASE_LAST_UPDATE_PREFIX + finOrVin, lastUpdateTime).apply()
    }

    /**
     * Returns 0 when no time has been saved for this vehicle.
     */
    fun getLastUpdatedTime(finOrVin: String) = prefs.getLong(THEFT_CASE_LAST_UPDATE_PREFIX + finOrVin, 0)

    fun saveHasSeenAlertType(finOrVin: String, alertType: AlertType?) {
        // Only one alert type name is kept per vehicle, so saving a new type replaces the earlier
        // one. Passing null removes the entry.
        prefs.edit().putString(THEFT_CASE_SEEN_ALERT_TYPE_PREFIX + finOrVin, alertType?.name).apply()
    }

    fun hasSeenAlertType(finOrVin: String, alertType: AlertType?): Boolean {
        // Null matches a missing entry, so with nothing saved, hasSeenAlertType(vin, null) is true
        // and any non-null type is false.
        return prefs.getString(THEFT_CASE_SEEN_ALERT_TYPE_PREFIX + finOrVin, null) == alertType?.name
    }

    fun setUserPhoneNumber(finOrVin: String, userPhoneNumber: String?) {
        prefs.edit().putString(THEFT_CASE_USER_PHONE_NUMBER_PREFIX + finOrVin, userPhoneNumber).apply()
    }

    fun getUserPhoneNumber(finOrVin: String): String? {
        return prefs.getString(THEFT_CASE_USER_PHONE_NUMBER_PREFIX + finOrVin, null)
    }

    fun saveLicenseInfo(finOrVin: String, licenseInfo: SvhLicenseInfo?) {
        // A null licenseInfo is written as the JSON text null, which reads back as null.
        prefs.edit().putString(SVH_LICENSE_INFO_PREFIX + finOrVin, Gson().toJson(licenseInfo)).apply()
    }

    fun getLicenseInfo(finOrVin: String): SvhLicenseInfo? {
        val licenseInfoJson = prefs.getString(SVH_LICENSE_INFO_PREFIX + finOrVin, null)
        return try {
            Gson().fromJson(licenseInfoJson, SvhLicenseInfo::class.java)
        } catch (e: JsonSyntaxException) {
            // Only syntax errors are caught here. Other exceptions from Gson propagate to the
            // caller.
            MyStarLogger.e("Not able to parse SvhLicenseInfo", throwable = e)
            null
        }
    }

    fun getCachedTheftCase(finOrVin: String): TheftCase? {
        // The cache is returned when its vehicle matches finOrVin, or for any vehicle when umcr()
        // is true. An empty cache with umcr() false fails the match and returns null.
        if (cachedTheftCase?.vehicle?.finOrVin != finOrVin && !mHelper.umcr()) return null
        return cachedTheftCase
    }

    fun clear() {
        // Each removal opens its own editor and is applied asynchronously. After removal,
        // shouldShowTutorial returns its default of true again.
        prefs.edit().remove(SHOW_FIRST_TIME_TUTORIAL).apply()
        prefs.edit().remove(THEFT_CASE_LAST_UPDATE_PREFIX).apply()
        prefs.edit().remove(THEFT_CASE_SEEN_ALERT_TYPE_PREFIX).apply()
        prefs.edit().remove(THEFT_CASE_USER_PHONE_NUMBER_PREFIX).apply()
        prefs.edit().remove(SVH_LICENSE_INFO_PREFIX).apply()
    }
}
