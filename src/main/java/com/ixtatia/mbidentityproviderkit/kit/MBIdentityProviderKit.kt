package com.ixtatia.mbidentityproviderkit.kit

import android.content.Context
import android.content.Intent
import com.ixtatia.mbidentityproviderkit.consent.IdentityConsentProvider
import com.ixtatia.mbidentityproviderkit.di.IdentityProviderKitServiceLocator
import com.ixtatia.mbidentityproviderkit.featuretoggling.internal.FeatureToggleStrategy
import com.ixtatia.mbidentityproviderkit.ui.startscreen.StartScreenActivity
import com.ixtatia.mbloggerkit.MBLoggerKit
import java.util.Locale

object MBIdentityProviderKit {
    /**
     * Set only by init. isAvailable and getConsentProvider throw
     * UninitializedPropertyAccessException if called before init.
     */
    private lateinit var config: IdentityProviderConfig

    /**
     * The locale cached by [fetchUserLocale], read by [prefetchedUserLocale]
     * without creating a suspension point.
     */
    private var userLocale: Locale? = null

    private var showRedactionDialog = true

    /**
     * Initializes the MBIdentityProviderKit with the given configuration.
     *
     * @param config [IdentityProviderConfig] to provide necessary configurations
     */
    fun init(config: IdentityProviderConfig) {
        // Stored before the service locator is initialised, so config is already set if the
        // locator calls back into this object.
        this.config = config
        IdentityProviderKitServiceLocator.init(config.application, config)
    }

    /**
     * Returns an intent, to launch the start activity of the MBIdentityProviderKit
     *
     * @param context the context to launch the intent, probably an Activity or Application
     */
    fun getIdentityCheckIntent(context: Context): Intent {
        // Reset on every new intent, so each identity check starts with the redaction dialog
        // enabled again.
        showRedactionDialog = true
        return Intent(context, StartScreenActivity::class.java)
    }

    /**
     * Returns whether the ID check is available, as decided by [FeatureToggleStrategy.checkAvailability]
     * from the configured feature flag resolver and data provider.
     *
     * @return [Boolean] representing the IDCheck availability
     */
    suspend fun isAvailable(): Boolean =
        FeatureToggleStrategy.checkAvailability(
            config.identityFeatureFlagResolver,
            config.identityDataProvider
        )

    /**
     * Fetches the user's locale from the configured [IdentityDataProvider] and caches it
     */
    private suspend fun fetchUserLocale(): Locale = config.identityDataProvider
        .userLocale()
        .apply {
            // Cached before logging, so prefetchedUserLocale can return it without suspending
            // once getConsentProvider has run.
            userLocale = this
            MBLoggerKit.i(
                "MBIdentityProviderKit is using ${toLanguageTag()} for consent checkbox & ${getISO3Country()} for redaction dialog"
            )
        }

    /**
     * Returns an instance of [IdentityConsentProvider] for the fetched user locale
     *
     * @param context the context handed to the consent provider
     */
    suspend fun getConsentProvider(context: Context): IdentityConsentProvider =
        IdentityProviderKitServiceLocator.getIdentityConsentProvider(
            context,
            fetchUserLocale()
        )

    /**
     * Returns the prefetched user locale, or the device default locale if none was fetched yet
     */
    internal val prefetchedUserLocale: Locale get() =
        userLocale?.also {
            MBLoggerKit.w(
                "MBIdentityProviderKit was able to prefetch userLocale in time and is using language ${it.toLanguageTag()} & io3Country ${it.getISO3Country()}"
            )
        } ?: run {
            // Used when getConsentProvider has not finished fetching. The default is not cached,
            // so a later successful fetch still replaces it.
            Locale.getDefault().apply {
                MBLoggerKit.w(
                    "MBIdentityProviderKit was unable to prefetch userLocale in time and is falling back to device language ${toLanguageTag()} & io3Country ${getISO3Country()} instead"
                )
            }
        }
}
