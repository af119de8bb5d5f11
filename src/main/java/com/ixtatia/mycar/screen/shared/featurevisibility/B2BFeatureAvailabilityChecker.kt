/*
 * Works out whether Fuel and Pay B2B is available by combining a feature toggle with a cached flag
 * saying whether the user has a corporate card. setUserHasCorporateCard asks the payment SDK for a
 * payment asset, and it does so only when the toggle is on and the given id differs from the last
 * one it handled. isB2BFeatureAvailable reads the cached flag together with the toggle.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility

import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.payment.PaymentMethodManager
import com.ixtatia.payment.berthapaysdk.payment.models.AssetTokenResult
import com.ixtatia.ris.enterprise.mymap.features.B2BFeatureAvailabilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.utils.isFuelAndPayB2BVisible

class B2BFeatureAvailabilityChecker(
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : B2BFeatureAvailabilityCheckerAbstraction {

    /**
     * Last id handled. Its initial value is non-empty, so at first only the equality check decides
     * whether a call is skipped.
     */
    private var finOrVin = "Empty"

    internal var hasCorporateCard: Boolean = false

    private var paymentMethodManager: PaymentMethodManager? = null

    /**
     * A manager injected for tests wins. Otherwise the manager comes from SDKProvider on each
     * call.
     */
    private fun resolvePaymentMethodManager(): PaymentMethodManager =
        paymentMethodManager ?: SDKProvider.providePaymentMethodManager()

    internal fun setPaymentMethodManagerForTesting(paymentMethodManager: PaymentMethodManager) {
        this.paymentMethodManager = paymentMethodManager
    }

    override fun isB2BFeatureAvailable() =
        hasCorporateCard && featureVisibilityCheckerAbstraction.isFuelAndPayB2BVisible

    override suspend fun setUserHasCorporateCard(finOrVin: String) {
        if (this.finOrVin.isNotEmpty() && this.finOrVin == finOrVin) return
        // When the toggle is off, neither the id nor the flag changes, so a later call with the
        // same id queries again.
        if (featureVisibilityCheckerAbstraction.isFuelAndPayB2BVisible) {
            this.finOrVin = finOrVin
            val paymentMethodManager = resolvePaymentMethodManager()
            val shellPaymentAsset = paymentMethodManager.getShellPaymentAsset()
            // Only a Success result counts as a corporate card; any other result sets the flag to
            // false.
            hasCorporateCard = shellPaymentAsset is AssetTokenResult.Success
        }
    }
}
