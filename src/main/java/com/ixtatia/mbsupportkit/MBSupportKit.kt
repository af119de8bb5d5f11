/*
 * Singleton entry point of the support kit. init stores the SupportServiceConfig, and most
 * accessors below read from it. init also starts a background collector of the login state that
 * keeps userCountryCode current. It wraps the config's database service for production logging,
 * and only then reports initialisation as complete. startSupportKitFlow picks the first support
 * screen from the login state and the feature toggles.
 */
package com.ixtatia.mbsupportkit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.model.SdkToken
import com.ixtatia.mbsupportkit.network.DynamicFaqService
import com.ixtatia.mbsupportkit.preference.BaseSupportPreferences
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.LogMessageDB
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.LogMessageDBImpl
import com.ixtatia.mbsupportkit.provider.FeatureToggleManager
import com.ixtatia.mbsupportkit.provider.SupportLocaleProvider
import com.ixtatia.mbsupportkit.provider.SupportStringProvider
import com.ixtatia.mbsupportkit.provider.SupportTokenProvider
import com.ixtatia.mbsupportkit.provider.UserInformationProvider
import com.ixtatia.mbsupportkit.repository.CacMessageService
import com.ixtatia.mbsupportkit.repository.CacPhoneService
import com.ixtatia.mbsupportkit.repository.CacProductionLogsService
import com.ixtatia.mbsupportkit.ui.fragments.SupportCallUsFragment
import com.ixtatia.mbsupportkit.ui.fragments.SupportContactUsFragment
import com.ixtatia.mbsupportkit.ui.fragments.SupportFaqFragmentV2
import com.ixtatia.mbsupportkit.ui.fragments.SupportFeedbackFragmentV2
import com.ixtatia.mbsupportkit.utils.SupportUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object MBSupportKit {
    private const val BOTTOM_SHEET_TAG = "FeedbackBottomSheet"
    /**
     * Stays null unless init receives a config with a dbService.
     */
    private var dbService: LogMessageDB? = null

    /**
     * Only set to true when the config has a dbService. Without one it stays false, and reset does
     * not change it.
     */
    internal val isSupportKitInitCompleted = MutableStateFlow(false)
    /**
     * Every accessor that reads this throws UninitializedPropertyAccessException if called before
     * init.
     */
    internal lateinit var supportServiceConfig: SupportServiceConfig

    // Country code of the logged-in user
    var userCountryCode: String? = null

    /**
     * Each call starts one more login-state collector on scope.
     */
    fun init(supportServiceConfig: SupportServiceConfig) {
        this.supportServiceConfig = supportServiceConfig
        observeLoginAndFetchCountryCode()
        supportServiceConfig.dbService?.let {
            dbService = LogMessageDBImpl(it)
            // Observers of isSupportKitInitialized see true once this coroutine runs, which may be
            // after init has returned.
            CoroutineScope(Dispatchers.Default).launch {
                isSupportKitInitCompleted.emit(true)
            }
        }
    }

    /**
     * Exposes the mutable flow only as StateFlow, so callers outside the module cannot set it.
     */
    fun isSupportKitInitialized(): StateFlow<Boolean> {
        return isSupportKitInitCompleted
    }

    /**
     * Only clears the stored support settings. userCountryCode and the init flag keep their
     * values.
     */
    fun reset() {
        sharedPreferences().resetSupportSettings()
    }

    /**
     * Example: a logged-out user always gets the call screen. A logged-in user gets FAQ if it is
     * enabled, otherwise the call screen if calling is enabled, otherwise the contact screen.
     */
    fun startSupportKitFlow(): Fragment {
        return if (!MBIngressKit.isLoggedIn()) {
            SupportCallUsFragment.newInstance()
        } else {
            if (featureProvider().shouldShowFaq()) {
                SupportFaqFragmentV2.newInstance()
            } else if (!featureProvider().shouldShowFaq() && featureProvider().shouldShowCall()) {
                SupportCallUsFragment.newInstance()
            } else {
                SupportContactUsFragment.newInstance()
            }
        }
    }

    private val scope = CoroutineScope(Dispatchers.Default)

    private fun observeLoginAndFetchCountryCode() {
        scope.launch {
            // A null token, such as after logout, leaves the last country code in place.
            MBIngressKit.getLoginState().collect { token: SdkToken? ->
                token?.let {
                    userCountryCode = localeProvider().getCountryCode()
                    MBLoggerKit.d("User is logged in, fetching user country code : $userCountryCode", tag = "rssm")
                }
            }
        }
    }

    fun showFeedbackScreen(requireActivity: FragmentActivity, fragmentManager: FragmentManager) {
        // A new sheet is created on every call. The tag lets the fragment manager find it later.
        val feedbackBottomSheet = SupportFeedbackFragmentV2()
        feedbackBottomSheet.show(fragmentManager, BOTTOM_SHEET_TAG)
    }

    fun cacMessageService(): CacMessageService {
        return supportServiceConfig.cacMessageRepository
    }

    fun cacPhoneService(): CacPhoneService {
        return supportServiceConfig.cacPhoneRepository
    }

    fun cacProductionLogsService(): CacProductionLogsService {
        return supportServiceConfig.cacProductionLogsRepository
    }

    fun dynamicFaqService(): DynamicFaqService {
        return supportServiceConfig.supportKitApiRepository
    }

    internal fun tokenProvider(): SupportTokenProvider {
        return supportServiceConfig.tokenProvider
    }

    internal fun localeProvider(): SupportLocaleProvider {
        return SupportLocaleProvider
    }

    /**
     * The locale that the FAQ service is asked for, e.g. "en_us" (the device's locale).
     */
    internal fun getSupportedLocale(): String = SupportUtils.getDeviceLocale().replace("-", "_").lowercase()

    internal fun featureProvider(): FeatureToggleManager {
        return FeatureToggleManager
    }

    internal fun userInformationService(): UserInformationProvider {
        return supportServiceConfig.userInformationProvider
    }

    internal fun stringProvider(): SupportStringProvider {
        return supportServiceConfig.stringProvider
    }

    internal fun sharedPreferences(): BaseSupportPreferences {
        return supportServiceConfig.sharedPreferences
    }

    internal fun sessionId(): String {
        return supportServiceConfig.sessionId
    }

    /**
     * When production logging is enabled but no database was configured, this logs a warning on
     * every call and returns null.
     */
    internal fun dbServiceProvider(): LogMessageDB? {
        if (featureProvider().isProductionLoggingEnabled()) {
            if (dbService == null) MBLoggerKit.w("Production logging is enabled but no database service is provided.", tag = "rssm")
        }
        return dbService
    }
}
