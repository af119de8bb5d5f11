/*
 * Decides whether a service promotion may be shown by picking a rule from the promotion's type,
 * comparing its dates with the current clock and asking the injected ServiceIdChecker about
 * purchase and activation. Retargeting and purchasable promotions both need an unexpired promotion
 * and at least one purchasable service id. Retargeting also needs service 853 to be activated.
 * Renewable promotions only need an unexpired license. Each rule logs its inputs at debug level
 * under TAG before returning.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion.visibility

import com.ixtatia.mycar.screen.hometab.items.servicepromotion.PromotionType
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.ServicePromotion
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.Date

class ServicePromotionVisibility(
    private val serviceIdChecker: ServiceIdChecker
) : PromotionVisibility {

    companion object {
        const val TAG = "ServicePromotion"
    }

    override fun shouldShowPromotion(servicePromotion: ServicePromotion): Boolean {
        // The when is used as a value and has no else branch, so a new PromotionType will not
        // compile until it gets its own rule here.
        return when (servicePromotion.type) {
            PromotionType.RETARGETING -> showRetargeting(servicePromotion)
            PromotionType.PURCHASABLE -> showPurchasable(servicePromotion)
            PromotionType.RENEWABLE -> showRenewable(servicePromotion)
        }
    }

    private fun showRetargeting(servicePromotion: ServicePromotion): Boolean {
        with(servicePromotion) {
            // Date.after is strict, so at the exact expiry instant the promotion still counts as
            // unexpired.
            val isExpired = Date().after(expirationDatetime)
            val isServicePurchasable = isServicePurchasable(this)
            // 853 is the personalize service
            val isServiceActivated =
                serviceIdChecker.isServiceActivated(853)
            MyStarLogger.d(
                "ServicePromotion : $this , isExpired = $isExpired " +
                        ", isServicePurchasable = $isServicePurchasable " +
                        ", personalizeServiceActive = $isServiceActivated",
                TAG
            )

            return (isServicePurchasable && !isExpired && isServiceActivated)
        }
    }

    private fun showPurchasable(servicePromotion: ServicePromotion): Boolean {
        with(servicePromotion) {
            val isExpired = Date().after(expirationDatetime)
            val isServicePurchasable = isServicePurchasable(this)
            MyStarLogger.d(
                "ServicePromotion : $this , isExpired = $isExpired , isServicePurchasable = $isServicePurchasable",
                TAG
            )

            return (isServicePurchasable && !isExpired)
        }
    }

    private fun showRenewable(servicePromotion: ServicePromotion): Boolean {
        with(servicePromotion) {
            val licenseExpired = Date().after(licenseExpirationDate)
            MyStarLogger.d(
                "ServicePromotion : $this , licenseExpiredDate = $licenseExpirationDate , " +
                        "licenseExpired = $licenseExpired",
                TAG
            )
            // Same strict comparison as the other rules: the promotion stays visible up to and
            // including the license expiry instant.
            return !licenseExpired
        }
    }

    private fun isServicePurchasable(servicePromotion: ServicePromotion): Boolean {
        // True when any id parses as an Int that can be purchased. Non-numeric ids such as "abc"
        // count as not purchasable, and an empty serviceIds list gives false.
        return servicePromotion.serviceIds.firstOrNull { serviceId ->
            serviceId.toIntOrNull()?.let { serviceIdChecker.canPurchaseService(it) } ?: false
        } != null
    }
}
