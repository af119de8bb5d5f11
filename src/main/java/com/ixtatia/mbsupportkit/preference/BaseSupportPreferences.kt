package com.ixtatia.mbsupportkit.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.ixtatia.mbsupportkit.provider.SupportLocaleProvider

/**
 * The kit's settings: the call screen's own number and data switch, the support number last
 * loaded (with the country it was loaded for), the hints shown and the stage of the MVA widget key.
 */
abstract class BaseSupportPreferences(private val preferences: SharedPreferences) {

    var appStage: String?
        get() = preferences.getString(KEY_APP_STAGE, null)
        set(value) = preferences.edit { putString(KEY_APP_STAGE, value) }

    var ownPhoneNumber: String
        get() = preferences.getString(KEY_OWN_PHONE_NUMBER, null).orEmpty()
        set(value) = preferences.edit { putString(KEY_OWN_PHONE_NUMBER, value) }

    var cacCallDataSwitchEnabled: Boolean
        get() = preferences.getBoolean(KEY_CALL_DATA_SWITCH, false)
        set(value) = preferences.edit { putBoolean(KEY_CALL_DATA_SWITCH, value) }

    /**
     * Setting it also keeps the user's current country, which [getCacPhoneNumberLocale] gives back.
     */
    var cacPhoneNumber: String
        get() = preferences.getString(KEY_CAC_PHONE_NUMBER, null).orEmpty()
        set(value) = preferences.edit {
            putString(KEY_CAC_PHONE_NUMBER, value)
            putString(KEY_CAC_PHONE_NUMBER_LOCALE, SupportLocaleProvider.getCountryCode())
        }

    var navigatedFromCallUs: Boolean
        get() = preferences.getBoolean(KEY_NAVIGATED_FROM_CALL_US, false)
        set(value) = preferences.edit { putBoolean(KEY_NAVIGATED_FROM_CALL_US, value) }

    var shouldShowRationale: Boolean
        get() = preferences.getBoolean(KEY_SHOULD_SHOW_RATIONALE, false)
        set(value) = preferences.edit { putBoolean(KEY_SHOULD_SHOW_RATIONALE, value) }

    var showUsageHint: Boolean
        get() = preferences.getBoolean(KEY_SHOW_USAGE_HINT, true)
        set(value) = preferences.edit { putBoolean(KEY_SHOW_USAGE_HINT, value) }

    @JvmName("readCacPhoneNumber")
    fun getCacPhoneNumber(): String = cacPhoneNumber

    fun getCacPhoneNumberLocale(): String? = preferences.getString(KEY_CAC_PHONE_NUMBER_LOCALE, null)

    /**
     * Forgets every setting of the kit.
     */
    fun resetSupportSettings() {
        preferences.edit { clear() }
    }

    private companion object {
        const val KEY_APP_STAGE = "support_app_stage"
        const val KEY_OWN_PHONE_NUMBER = "support_own_phone_number"
        const val KEY_CALL_DATA_SWITCH = "support_call_data_switch"
        const val KEY_CAC_PHONE_NUMBER = "support_cac_phone_number"
        const val KEY_CAC_PHONE_NUMBER_LOCALE = "support_cac_phone_number_locale"
        const val KEY_NAVIGATED_FROM_CALL_US = "support_navigated_from_call_us"
        const val KEY_SHOULD_SHOW_RATIONALE = "support_should_show_rationale"
        const val KEY_SHOW_USAGE_HINT = "support_show_usage_hint"
    }
}

/**
 * The settings of this app alone.
 */
class PrivateSupportPreferences(context: Context) :
    BaseSupportPreferences(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)) {
    private companion object {
        const val PREFERENCES_NAME = "mbsupportkit_preferences"
    }
}

/**
 * The settings that the apps signed in with one account (single sign-on) share, kept under their
 * shared user id.
 */
class SharedSupportPreferences(context: Context, sharedUserId: String) :
    BaseSupportPreferences(context.getSharedPreferences("$sharedUserId.mbsupportkit_preferences", Context.MODE_PRIVATE))
