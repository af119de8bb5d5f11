/*
 * A view model for the post-commit payment confirmation screen that builds a greeting title from
 * the cached user and decides whether the discount is shown at the top. Construction starts both
 * the user-name and vehicle-image loads at once. The name load runs in viewModelScope and ends by
 * setting either a spanned title with the name or a plain title on title. Showing the discount at
 * the top needs both a feature flag and the payment details to agree.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentconfirmation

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

internal class PostCommitPaymentConfirmationViewModel(
    vehicleImageProvider: FuelingVehicleImageProvider,
    screenViewTracker: ScreenViewAnalytics,
    private val featureFlagChecker: FeatureVisibilityCheckerAbstraction,
    private val paymentSummaryViewMapper: PostCommitPaymentConfirmationViewMapper,
    private val ingressRepository: IngressRepository
) : FuelingFlowViewModel(vehicleImageProvider, screenViewTracker) {
    /**
     * Holds the built headline; it has no value until the cached-user load completes and setTitle
     * runs.
     */
    val title = MutableLiveData<CharSequence>()

    init {
        fetchUserName()
        fetchVehicleImage()
    }

    override fun getScreenName(): String {
        return "postcommit_confirm_payment"
    }

    /**
     * Queried from the checker on every access, with no cached value kept in this class.
     */
    private val shouldShowDiscountAtTopFeatureFlag: Boolean
        get() = featureFlagChecker.isFeatureVisible("ris-mystar-fuel-and-pay-payment-summary-show-discount-at-top")

    fun shouldShowDiscountAtTop(paymentDetails: PaymentDetails): Boolean {
        return shouldShowDiscountAtTopFeatureFlag && paymentDetails.shouldShowDiscountAmount()
    }

    private fun fetchUserName() {
        viewModelScope.launch {
            // An error result is passed on as an empty name, which setTitle turns into the title
            // without a name.
            when (val result = ingressRepository.loadCachedUserAsync()) {
                is MBResult.Error -> setTitle("")
                is MBResult.Success -> setTitle(result.data.firstName)
            }
        }
    }

    private fun setTitle(userName: String) {
        // Blank names, including whitespace-only ones, take the plain title path.
        val spannedText = if (userName.isNotBlank()) {
            val headline =
                paymentSummaryViewMapper.getTitleWithUserName(userName = userName)
            // indexOf finds the first match of the name in the headline, so with a headline "Hi
            // Ann" and name "Ann" the start is 3 and the end is 6, the range the mapper styles.
            val userNameFirstIndex = headline.indexOf(userName)
            val userNameLastIndex = userNameFirstIndex + userName.length
            paymentSummaryViewMapper.getSpannedText(
                startIndex = userNameFirstIndex,
                endIndex = userNameLastIndex,
                text = headline
            )
        } else {
            paymentSummaryViewMapper.getTitleWithoutUserName()
        }
        title.value = spannedText
    }
}
