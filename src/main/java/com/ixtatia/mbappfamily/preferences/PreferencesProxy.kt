/*
 * Picks a backing store for each group of settings from the auth strategy, then serves each
 * settings interface by forwarding to those stores. The two single sign-on strategies get the
 * app-family store keyed by sharedUserId and shared tracking; the private strategies get their own
 * stores built from the endpoint. The user flags and the user id share one private file. Most
 * members are getters that forward on each read, so a caller always sees the store's current
 * preference object. The PIN lives only in a field of this object.
 */
package com.ixtatia.mbappfamily.preferences

import android.content.Context
import com.ixtatia.mbappfamily.app.userswap.id.UserIdCache
import com.ixtatia.mbappfamily.preferences.agreements.PendingAgreementsPreferences
import com.ixtatia.mbappfamily.preferences.jumio.BaseJumioPreferences
import com.ixtatia.mbappfamily.preferences.jumio.PrivateWebJumioPreferences
import com.ixtatia.mbappfamily.preferences.mbmobilesdk.BaseMBAppFamilyPreferences
import com.ixtatia.mbappfamily.preferences.mbmobilesdk.MBAppFamilySettings
import com.ixtatia.mbappfamily.preferences.mbmobilesdk.PrivateMBAppFamilyPreferences
import com.ixtatia.mbappfamily.preferences.mbmobilesdk.PrivateWebMBAppFamilyPreferences
import com.ixtatia.mbappfamily.preferences.mbmobilesdk.SharedMBAppFamilyPreferences
import com.ixtatia.mbappfamily.preferences.privacy.PrivacyPreferences
import com.ixtatia.mbappfamily.preferences.privacy.PrivacySettings
import com.ixtatia.mbappfamily.preferences.tracking.TrackingPreferences
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.preferences.PreferenceObserver
import com.ixtatia.mbmobilesdk.preferences.StateFlowPreference
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.utils.extensions.booleanPreference
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.feature.common.biometric.pincache.PinCache
import mercedesbenz.feature.common.jumio.IdentityVerificationSettings
import mercedesbenz.feature.common.preference.PendingAgreementsStorage
import mercedesbenz.feature.common.preferences.PushSettings
import mercedesbenz.feature.common.preferences.TrackingSettings
import mercedesbenz.feature.common.user.UserSettings

/**
 * All of the family's settings behind one object (MBAppFamily hands it out through each settings interface): the
 * endpoint, push, tracking and identity check settings of the auth strategy's preferences (shared by the family's
 * apps for the single sign-on strategies), the user's settings, the pending agreements, the required consent, the
 * last signed-in user's id, and the PIN cached for biometrics (in memory only).
 */
class PreferencesProxy(
    context: Context,
    authStrategy: InternalAuthStrategy,
    sharedUserId: String,
    endpoint: Endpoint
) : MBAppFamilySettings, PushSettings, TrackingSettings, UserSettings, PinCache, UserIdCache,
    IdentityVerificationSettings, PendingAgreementsStorage, PrivacySettings {

    /**
     * True only for the two single sign-on strategies; it decides whether TrackingPreferences
     * reads the preferences shared under sharedUserId.
     */
    private val shared = authStrategy == InternalAuthStrategy.SSO_NATIVE ||
        authStrategy == InternalAuthStrategy.TEMPORARY_SSO_NATIVE

    /**
     * Each private strategy gets its own store built from the endpoint, while both single sign-on
     * strategies share one store keyed by sharedUserId.
     */
    private val appFamilyPreferences: BaseMBAppFamilyPreferences = when (authStrategy) {
        InternalAuthStrategy.PRIVATE_WEB -> PrivateWebMBAppFamilyPreferences(context, endpoint)
        InternalAuthStrategy.PRIVATE_NATIVE -> PrivateMBAppFamilyPreferences(context, endpoint)
        InternalAuthStrategy.SSO_NATIVE,
        InternalAuthStrategy.TEMPORARY_SSO_NATIVE -> SharedMBAppFamilyPreferences(context, sharedUserId, endpoint)
    }
    private val pushPreferences = PushPreferences(context)
    private val trackingPreferences = TrackingPreferences(context, shared, sharedUserId)
    private val privacyPreferences = PrivacyPreferences(context)
    private val agreementsPreferences = PendingAgreementsPreferences(context)
    /**
     * Only the private-web strategy gets its own identity-check store; every other strategy uses
     * an anonymous subclass over the private SETTINGS_JUMIO file.
     */
    private val jumioPreferences: BaseJumioPreferences =
        if (authStrategy == InternalAuthStrategy.PRIVATE_WEB) PrivateWebJumioPreferences(context)
        else object : BaseJumioPreferences() {
            override val prefs = context.getSharedPreferences(SETTINGS_JUMIO, Context.MODE_PRIVATE)
        }
    /**
     * One private file holds the four user flags below and the last signed-in user's id.
     */
    private val userPreferences = context.getSharedPreferences(SETTINGS_USER, Context.MODE_PRIVATE)

    override val endPoint: Preference<Endpoint> get() = appFamilyPreferences.endpoint

    override val pushEnabledByUserFlow: StateFlowPreference<Boolean> get() = pushPreferences.pushEnabledFlow
    override val pushInformationShown: Preference<Boolean> get() = pushPreferences.pushInformationShown
    /**
     * Adapts the nullable stored token to a non-null String: a missing token reads as empty, and
     * each observer is wrapped so it also receives an empty string instead of null.
     */
    override val pushToken: Preference<String> = object : Preference<String> {
        // Maps each caller's observer to the wrapper registered with the store, so stopObserving
        // can hand the store that same wrapper object.
        private val observers = mutableMapOf<PreferenceObserver<String>, PreferenceObserver<String?>>()
        override fun get(): String = pushPreferences.pushToken.get().orEmpty()
        override fun set(value: String) = pushPreferences.pushToken.set(value)
        override fun observe(observer: PreferenceObserver<String>) {
            val stored = object : PreferenceObserver<String?> {
                override fun onChanged(value: String?) = observer.onChanged(value.orEmpty())
            }
            // The map is guarded by its own lock, so observe and stopObserving called at the same
            // time on different threads don't corrupt it.
            synchronized(observers) { observers[observer] = stored }
            pushPreferences.pushToken.observe(stored)
        }
        override fun stopObserving(observer: PreferenceObserver<String>) {
            // remove answers the wrapper, or null for an observer never registered here; in that
            // case the store is not called.
            synchronized(observers) { observers.remove(observer) }?.let(pushPreferences.pushToken::stopObserving)
        }
    }

    override val trackingEnabledFlow: StateFlowPreference<Boolean> get() = trackingPreferences.trackingEnabledFlow
    override val trackingInformationShown: Preference<Boolean> get() = trackingPreferences.trackingInformationShown

    /**
     * Each flag reads false until it is set; reset clears three of them and keeps
     * hasBeenLoggedInAtLeastOnce.
     */
    override val promptedForBiometrics: Preference<Boolean> = userPreferences.booleanPreference(KEY_PROMPTED_BIOMETRICS, false)
    override val pinBiometricsEnabled: Preference<Boolean> = userPreferences.booleanPreference(KEY_PIN_BIOMETRICS, false)
    override val pendingPhoneVerification: Preference<Boolean> = userPreferences.booleanPreference(KEY_PHONE_VERIFICATION, false)
    override val hasBeenLoggedInAtLeastOnce: Preference<Boolean> = userPreferences.booleanPreference(KEY_LOGGED_IN_ONCE, false)

    /** The user's settings start over; whether anyone ever signed in on this device stays. */
    override fun reset() {
        promptedForBiometrics.set(false)
        pinBiometricsEnabled.set(false)
        pendingPhoneVerification.set(false)
    }

    /**
     * Starts empty on each new proxy; clear sets it back to empty, and reset leaves it alone.
     */
    override var pin: String = ""

    override fun clear() {
        pin = ""
    }

    /**
     * Null when no id was stored or after clearUserIdCache removed it.
     */
    override fun getUserId(): String? = userPreferences.getString(KEY_USER_ID, null)

    override fun setUserId(userId: String?) {
        // apply changes the in-memory value at once and writes to disk in the background;
        // putString with a null userId removes the key, like clearUserIdCache.
        userPreferences.edit().putString(KEY_USER_ID, userId).apply()
    }

    override fun clearUserIdCache() {
        userPreferences.edit().remove(KEY_USER_ID).apply()
    }

    override val pendingApproval: Preference<Boolean> get() = jumioPreferences.pendingApproval

    override fun clearJumioSettings() = jumioPreferences.clearJumioSettings()

    override val pendingCustomAgreements: Preference<UserAgreementUpdates> get() = agreementsPreferences.pendingCustomAgreements
    override val pendingNatconAgreements: Preference<UserAgreementUpdates> get() = agreementsPreferences.pendingNatconAgreements
    override val pendingNewVersionAgreements: Preference<UserAgreementUpdates> get() = agreementsPreferences.pendingNewVersionAgreements
    override val pendingLdssoAgreements: Preference<UserAgreementUpdates> get() = agreementsPreferences.pendingLdssoAgreements
    override val lastCodoAgreementsCheck: Preference<Long> get() = agreementsPreferences.lastCodoAgreementsCheck
    override val lastToasAgreementsCheck: Preference<Long> get() = agreementsPreferences.lastToasAgreementsCheck
    /**
     * Forwards to the store's lastAgreementsCheck, the only getter here whose name differs from
     * the one it forwards to.
     */
    override val lastLdssoAgreementsCheck: Preference<Long> get() = agreementsPreferences.lastAgreementsCheck
    override val newToasAgreementsAvailable: Preference<Boolean> get() = agreementsPreferences.newToasAgreementsAvailable
    override val newLdssoAgreementsAvailable: Preference<Boolean> get() = agreementsPreferences.newLdssoAgreementsAvailable

    override fun resetPendingAgreementsStorage() = agreementsPreferences.resetStorage()

    override fun clearPendingAgreements() = agreementsPreferences.clearPendingAgreements()

    override fun hasPendingAgreements(): Boolean = agreementsPreferences.hasPendingAgreements()

    override val requiredConsentApproved: Preference<Boolean> get() = privacyPreferences.requiredConsentApproved

    /**
     * Names of the private files and keys; renaming one leaves the values stored under the old
     * name unread.
     */
    private companion object {
        const val SETTINGS_USER = "mb.app.family.settings.user"
        const val SETTINGS_JUMIO = "mb.app.family.settings.jumio"
        const val KEY_PROMPTED_BIOMETRICS = "user.prompted.biometrics"
        const val KEY_PIN_BIOMETRICS = "user.pin.biometrics.enabled"
        const val KEY_PHONE_VERIFICATION = "user.pending.phone.verification"
        const val KEY_LOGGED_IN_ONCE = "user.logged.in.once"
        const val KEY_USER_ID = "user.login.id"
    }
}
