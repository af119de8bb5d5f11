/*
 * Keeps pending user-agreement updates, flags for newly available agreements, and last-check
 * timestamps in one private SharedPreferences file. Each value is exposed as a Preference that is
 * created lazily. Agreement updates are stored as JSON through a converter that falls back to an
 * empty UserAgreementUpdates. hasPendingAgreements and clearPendingAgreements work on three of the
 * four update slots, and resetStorage builds on clearPendingAgreements.
 */
package com.ixtatia.mbappfamily.preferences.agreements

import android.content.Context
import com.ixtatia.mbappfamily.preferences.JsonPreferencesConverter
import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.utils.extensions.booleanPreference
import com.ixtatia.mbmobilesdk.utils.extensions.custom
import com.ixtatia.mbmobilesdk.utils.extensions.longPreference

internal class PendingAgreementsPreferences(context: Context) {

    private companion object {
        private const val SETTINGS_NAME = "mb.sdk.settings.pending.agreements"

        private const val KEY_CUSTOM = "mb.sdk.pending.agreements.custom"
        private const val KEY_LDSSO = "mb.sdk.pending.agreements.ldsso"
        private const val KEY_NATCON = "mb.sdk.pending.agreements.natcon"

        private const val KEY_NEW_LDSSO = "mb.sdk.ldsso.new.available"
        private const val KEY_NEW_TOAS = "mb.sdk.toas.new.available"

        private const val KEY_NEW_VERSION = "mb.sdk.pending.new.version.available"

        private const val LAST_LDSSO_AGREEMENTS_CHECK = "mb.sdk.last.agreements.check.ldsso"
        private const val LAST_CODO_AGREEMENTS_CHECK = "mb.sdk.last.agreements.check.codo"
        private const val LAST_TOAS_AGREEMENTS_CHECK = "mb.sdk.last.agreements.check.toas"
    }

    private object Defaults {
        const val NEW_LDSSO = false
        const val NEW_TOAS = false
        /**
         * Acts as the "nothing pending" value. It is the converter's fallback and is compared with
         * == in isDefault.
         */
        val UPDATES =  UserAgreementUpdates("", emptyList())
    }

    private val preferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE)

    /**
     * Built on first access and reused after that, so every caller shares one Preference per key.
     */
    val pendingCustomAgreements: Preference<UserAgreementUpdates> by lazy {
        preferences.custom(converter(KEY_CUSTOM))
    }

    val pendingLdssoAgreements: Preference<UserAgreementUpdates> by lazy {
        preferences.custom(converter(KEY_LDSSO))
    }

    val pendingNatconAgreements: Preference<UserAgreementUpdates> by lazy {
        preferences.custom(converter(KEY_NATCON))
    }

    val pendingNewVersionAgreements: Preference<UserAgreementUpdates> by lazy {
        preferences.custom(converter(KEY_NEW_VERSION))
    }

    val newLdssoAgreementsAvailable: Preference<Boolean> by lazy {
        preferences.booleanPreference(KEY_NEW_LDSSO, Defaults.NEW_LDSSO)
    }

    val newToasAgreementsAvailable: Preference<Boolean> by lazy {
        preferences.booleanPreference(KEY_NEW_TOAS, Defaults.NEW_TOAS)
    }

    /**
     * Stored under the LDSSO check key and defaults to 0. clearPendingAgreements stamps it with
     * the current time.
     */
    val lastAgreementsCheck: Preference<Long> by lazy {
        preferences.longPreference(LAST_LDSSO_AGREEMENTS_CHECK, 0L)
    }

    val lastCodoAgreementsCheck: Preference<Long> by lazy {
        preferences.longPreference(LAST_CODO_AGREEMENTS_CHECK, 0L)
    }

    val lastToasAgreementsCheck: Preference<Long> by lazy {
        preferences.longPreference(LAST_TOAS_AGREEMENTS_CHECK, 0L)
    }

    /**
     * Returns true if the custom, Natcon or LDSSO slot differs from Defaults.UPDATES. The
     * new-version slot is not checked.
     */
    fun hasPendingAgreements(): Boolean {
        return !isDefault(pendingCustomAgreements) || !isDefault(pendingNatconAgreements) || !isDefault(pendingLdssoAgreements)
    }

    fun clearPendingAgreements() {
        pendingCustomAgreements.set(Defaults.UPDATES)
        pendingLdssoAgreements.set(Defaults.UPDATES)
        pendingNatconAgreements.set(Defaults.UPDATES)
        // Records when the slots were last emptied, in epoch milliseconds.
        lastAgreementsCheck.set(System.currentTimeMillis())
    }

    fun resetStorage() {
        clearPendingAgreements()
        newLdssoAgreementsAvailable.set(false)
        newToasAgreementsAvailable.set(false)
        // This must run after clearPendingAgreements, which stamps the current time. Writing 0
        // afterwards makes 0 the stored value.
        lastAgreementsCheck.set(0L)
        lastCodoAgreementsCheck.set(0L)
        lastToasAgreementsCheck.set(0L)
    }

    /**
     * Each key gets its own converter, with the same empty default and target class.
     */
    private fun converter(key: String) =
        JsonPreferencesConverter(key, Defaults.UPDATES, UserAgreementUpdates::class.java)

    private fun isDefault(preference: Preference<UserAgreementUpdates>): Boolean {
        return preference.get() == Defaults.UPDATES
    }

}
