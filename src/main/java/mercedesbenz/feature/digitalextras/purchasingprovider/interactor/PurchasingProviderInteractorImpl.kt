/*
 * Starts the purchase of a digital service. If a purchasing provider is set, the call is handed to
 * it and counts as started right away. If not, a store deep link is opened for the vehicle on the
 * IO dispatcher, with the app store as fallback. The result reports whether any target opened. The
 * provider default is read from MBDigitalExtras once, when the object is constructed.
 */
package mercedesbenz.feature.digitalextras.purchasingprovider.interactor

import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLinkOpenResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.purchasingprovider.api.MBPurchasingProvider

/**
 * Implementation for [PurchasingProviderInteractor].
 * It decides whether to start the purchasing by delegating it to the [MBPurchasingProvider]
 * or to open the store app instead.
 */
class PurchasingProviderInteractorImpl(
    private val fragmentActivity: FragmentActivity,
    private val purchasingProvider: MBPurchasingProvider? = MBDigitalExtras.purchasingProvider,
) : PurchasingProviderInteractor {

    companion object {
        /**
         * Deep link target ID handed to the family apps repository. The vehicle ID is passed along
         * with it.
         */
        private const val STORE_DEEPLINK_ID = "rismystore.catalog"
    }

    /**
     * serviceId is used only on the provider path, and finOrVin only on the deep link path.
     */
    override suspend fun startPurchasing(finOrVin: String, serviceId: Int): Boolean {
        return purchasingProvider?.let {
            // Start the purchasing process in this provider
            it.startPurchasing(fragmentActivity, serviceId)
            // Returns true without knowing whether the provider's purchase succeeded.
            true
        } ?: run {
            MBLoggerKit.d("Alternative action for purchasing provider is null was executed.")
            withContext(Dispatchers.IO) {
                MBLoggerKit.d("Opening Store app or store section from myStar using deeplink")
                // If no family apps repository is set, result is null and the method returns
                // false.
                val result = MBDigitalExtras.familyAppsRepository?.openDeepLink(
                    fragmentActivity,
                    STORE_DEEPLINK_ID,
                    finOrVin,
                    FallbackTarget.APP_STORE
                )
                // Both a direct open and an app store fallback count as success. Any other result
                // gives false.
                val anyTargetOpened = result == DeepLinkOpenResult.SUCCESS || result == DeepLinkOpenResult.FALLBACK_OPENED
                anyTargetOpened
            }
        }
    }
}
