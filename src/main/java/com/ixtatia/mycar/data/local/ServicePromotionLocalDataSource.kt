/*
 * Caches per-vehicle service promotion data in SharedPreferences as Gson JSON under two prefixed
 * keys. The first key holds the next request info, and the second holds the promotion list.
 * Readers return fixed values from mHelper when its flags are set, and return null or an empty
 * list when the stored JSON is absent or unreadable.
 */
package com.ixtatia.mycar.data.local

import android.content.SharedPreferences
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.ServicePromotion
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.model.NextRequestInfo
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.plusDays
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class ServicePromotionLocalDataSource(
    private val prefs: SharedPreferences,
    private val mHelper: MHelper
) {

    companion object {
        const val SERVICE_RECOMMENDATION_NEXT_REQUEST =
            "SERVICE_RECOMMENDATION_NEXT_REQUEST_"
        const val SERVICE_RECOMMENDATION_SERVICE_PROMOTION =
            "SERVICE_RECOMMENDATION_SERVICE_PROMOTION_"
    }

    fun saveNextRequestAttempt(finOrVin: String, languageCode: String, requestAttemptDate: Date?) {
        // A null date writes nothing, so any earlier saved request info stays in place.
        if (requestAttemptDate == null) return
        prefs.edit().putString(
            SERVICE_RECOMMENDATION_NEXT_REQUEST + finOrVin,
            Gson().toJson(NextRequestInfo(languageCode, requestAttemptDate))
        ).apply()
    }

    fun getNextRequestInfo(finOrVin: String): NextRequestInfo? {
        // When umcr() is true, stored data is bypassed and a record with an empty language code
        // dated one day from now is returned.
        if (mHelper.umcr()) return NextRequestInfo("", Date().plusDays(1))
        val requestInfoJson = prefs.getString(SERVICE_RECOMMENDATION_NEXT_REQUEST + finOrVin, null)
        // A missing key yields a null string, which Gson turns into null. Malformed JSON throws
        // and is mapped to null here.
        return try {
            Gson().fromJson(requestInfoJson, NextRequestInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun savePromotions(finOrVin: String, servicePromotion: List<ServicePromotion>) {
        MyStarLogger.d("Saving ServicePromotions models $servicePromotion", "ServicePromotion")
        prefs.edit().putString(
            SERVICE_RECOMMENDATION_SERVICE_PROMOTION + finOrVin,
            Gson().toJson(servicePromotion)
        ).apply()
    }

    fun getPromotion(finOrVin: String): List<ServicePromotion> {
        // Mock promotions are used only when both mock flags are true.
        if (mHelper.isMockEnabled() && mHelper.imecse()) {
            return mHelper.gsp()
        }
        // An empty stored string is treated like a missing key and skips parsing.
        prefs.getString(SERVICE_RECOMMENDATION_SERVICE_PROMOTION + finOrVin, null)
            ?.takeIf { it.isNotEmpty() }?.let {
                try {
                    val result = Gson().fromJson<List<ServicePromotion>>(
                        it,
                        object : TypeToken<List<ServicePromotion>>() {}.type
                    )
                    // Gson can still return null, for example for the literal JSON null, so this
                    // falls back to an empty list.
                    return result ?: emptyList()
                } catch (e: Exception) {
                    // After a parse failure is logged, control falls through to the empty list
                    // below.
                    MyStarLogger.e(
                        "Getting ServicePromotion model failed: ", "ServicePromotion", e
                    )
                }
            }
        return emptyList()
    }

    fun clearPromotion(finOrVin: String) {
        // A null value in putString removes the key, so getPromotion then returns an empty list.
        prefs.edit()
            .putString(SERVICE_RECOMMENDATION_SERVICE_PROMOTION + finOrVin, null)
            .apply()
    }
}
