/*
 * Backs the post-commit payment summary screen by building a greeting title from the cached user
 * and deciding whether a discount is shown at the top. At construction, init starts two loads: one
 * for the user name and one for the vehicle image. Once the name lookup resolves, title is pushed
 * through the mapper. The discount decision combines a feature flag with the payment details the
 * caller passes in.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentsummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.payment.berthapaysdk.fuelling.model.PaymentDetails
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.util.shouldShowDiscountAmount
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository

import kotlinx.coroutines.launch

internal class PostCommitPaymentSummaryViewModel(
    vehicleImageProvider: FuelingVehicleImageProvider,
    screenViewTracker: ScreenViewAnalytics,
    private val featureFlagChecker: FeatureVisibilityCheckerAbstraction,
    private val postCommitPaymentSummaryViewMapper: PostCommitPaymentSummaryViewMapper,
    private val ingressRepository: IngressRepository,
) : FuelingFlowViewModel(vehicleImageProvider, screenViewTracker) {

    /**
     * The getter asks the checker again on every read, so a flag change is picked up by the next
     * shouldShowDiscountAtTop call.
     */
    private val shouldShowDiscountAtTopFeatureFlag: Boolean
        get() = featureFlagChecker.isFeatureVisible("ris-mystar-fuel-and-pay-payment-summary-show-discount-at-top")

    val title = MutableLiveData<CharSequence>()

    init {
        // Both loads start at construction, so observers may see title empty until the coroutine
        // finishes.
        fetchUserName()
        fetchVehicleImage()
    }

    private fun fetchUserName() {
        viewModelScope.launch {
            // A failed lookup passes an empty string, so setTitle falls back to the no-name title.
            when (val user = ingressRepository.loadCachedUserAsync()) {
                is MBResult.Error -> setTitle("")
                is MBResult.Success -> setTitle(user.data.firstName)
            }
        }
    }

    private fun setTitle(userName: String) {
        // isNotBlank rejects both empty and whitespace-only names, for example "  " gives the
        // no-name title.
        title.value = when {
            userName.isNotBlank() -> postCommitPaymentSummaryViewMapper.getTitleWithUserName(userName)
            else -> postCommitPaymentSummaryViewMapper.getNoNameSuccessTitle()
        }
    }

    fun shouldShowDiscountAtTop(paymentDetails: PaymentDetails): Boolean {
        // Both conditions must hold: with the flag off, a payment that qualifies for a discount
        // still returns false.
        return shouldShowDiscountAtTopFeatureFlag && paymentDetails.shouldShowDiscountAmount()
    }

    override fun getScreenName(): String = "postcommit_payment_finished"
}
