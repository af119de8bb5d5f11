/*
 * Wraps the Applivery SDK so that update checks and user binding run only while automation is off
 * and a token is present. Each public call first asks shouldSkipApplivery, then lazily initializes
 * the SDK and caches the instance for later calls. bindUser takes the email from the cached
 * ingress user and does nothing when there is none.
 */
package com.ixtatia.mycar.shared

import com.applivery.android.sdk.Applivery
import com.applivery.android.sdk.getInstance
import com.applivery.android.sdk.init
import com.ixtatia.mycar.shared.automation.AutomationRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
* Service for using the Applivery SDK.
*
* If the Applivery token is not set, the SDK is not initialized and you cannot use Applivery.
*/
class AppliveryService(
    private val secrets: MyStarSecrets = MyStarSecrets,
    private val ingressRepository: IngressRepository,
    private val automationRepository: AutomationRepository,
) {
    private var applivery: Applivery? = null

    /**
     * Calls init with the token only on the first use. Later calls return the stored instance.
     */
    private fun getOrInitNewInstance(): Applivery {
        if (applivery == null) {
            Applivery.init(secrets.appliveryToken)
            applivery = Applivery.getInstance()
        }
        return applivery!!
    }

    fun checkForUpdates() {
        if (shouldSkipApplivery()) return

        getOrInitNewInstance().checkForUpdates()
    }

    suspend fun bindUser() {
        if (shouldSkipApplivery()) return

        // Returns silently when loading the cached user fails, yields no user, or the user has no
        // email.
        val user = ingressRepository.loadCachedUserAsync().getOrNull() ?: return
        val email = user.email ?: return

        // A failing bind is logged and swallowed, so callers of bindUser never see the exception.
        try {
            getOrInitNewInstance().bindUser(email)
        } catch (e: Exception) {
            MyStarLogger.e("Failed to bind user to Applivery")
            // ignore
        }
    }

    /**
     * The automation check runs first, so while automation is running the missing-token message is
     * never logged.
     */
    private fun shouldSkipApplivery(): Boolean {
        if (automationRepository.isAutomationRunning) {
            MyStarLogger.i("Skip applivery init as automation is running", TAG)
            return true
        }
        if (!isTokenAvailable()) {
            MyStarLogger.i("Not starting Applivery SDK because APPLIVERY_TOKEN is not set", TAG)
            return true
        }
        return false
    }

    // --------------------------------------------------------------------------------------------
    // private members
    // --------------------------------------------------------------------------------------------
    private fun isTokenAvailable() = secrets.appliveryToken.isNotEmpty()

    companion object {
        private const val TAG = "AppliveryService"
    }
}
