package com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.paymentsummary

import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.payment.berthapaysdk.fuelling.model.PaymentDetails
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.util.shouldShowDiscountAmount

/**
 * A step of the fuel and pay flow (tracked as precommit_payment_finished): it loads the vehicle's image.
 */
class PreCommitPaymentSummaryViewModel(
    vehicleImageProvider: FuelingVehicleImageProvider,
    screenViewTracker: ScreenViewAnalytics,
    private val featureFlagChecker: FeatureVisibilityCheckerAbstraction,
) : FuelingFlowViewModel(vehicleImageProvider, screenViewTracker) {

    init {
        fetchVehicleImage()
    }

    override fun getScreenName(): String = "precommit_payment_finished"

    /**
     * The discount shows above the total when the feature is on and the payment gave one.
     */
    fun shouldShowDiscountAtTop(paymentDetails: PaymentDetails): Boolean =
        featureFlagChecker.isFeatureVisible("ris-mystar-fuel-and-pay-payment-summary-show-discount-at-top") &&
            paymentDetails.shouldShowDiscountAmount()
}
