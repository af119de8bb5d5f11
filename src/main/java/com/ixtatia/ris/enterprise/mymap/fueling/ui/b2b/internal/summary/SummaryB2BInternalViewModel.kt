package com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.summary

import com.ixtatia.payment.berthapaysdk.fuelling.model.PaymentDetails
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.util.shouldShowDiscountAmount

/**
 * A step of the company (B2B) fuel and pay flow (tracked as b2b_payment_finished): it loads the vehicle's image.
 */
class SummaryB2BInternalViewModel(
    vehicleImageProvider: FuelingVehicleImageProvider,
    screenViewTracker: ScreenViewAnalytics,
    private val featureFlagChecker: FeatureVisibilityCheckerAbstraction,
) : FuelingFlowViewModel(vehicleImageProvider, screenViewTracker) {

    init {
        fetchVehicleImage()
    }

    override fun getScreenName(): String = "b2b_payment_finished"

    /**
     * The discount shows above the total when the feature is on and the payment gave one.
     */
    fun shouldShowDiscountAtTop(paymentDetails: PaymentDetails): Boolean =
        featureFlagChecker.isFeatureVisible("ris-mystar-fuel-and-pay-payment-summary-show-discount-at-top") &&
            paymentDetails.shouldShowDiscountAmount()
}
