/*
 * Builds and updates the view state of the wash order summary screen. getViewState creates the
 * first state from a station and an offer: prices are formatted by WashOfferFormatter, the payment
 * row is set to Loading and the legal text is made clickable. Each update method then returns a
 * copy of a given state with one field replaced, or null when the given state is null. Legal link
 * taps come back as tag strings and are mapped to LegalClickResult values for the caller's
 * callback.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.ixtatia.mycar.core.contract.payment.data.MyStarPaymentCard
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.AnnotatedPlaceholderStringHelper
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashAndPayPopup
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashOfferFormatter
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashingOffer
import com.branovex.mbuidesignkit.mbdesigntheme.color.Blue500
import com.branovex.mbuidesignkit.mbdesigntheme.color.Red500

class WashStationOrderSummaryService(
    val context: Context,
    private val washOfferFormatter: WashOfferFormatter = WashOfferFormatter(),
) {

    /**
     * A null station address gives an empty address string, and a null description gives an empty
     * list. onLegalClicked is not called here; it is captured in the state's click handler for
     * later taps on the legal links.
     */
    fun getViewState(
        washStationPoint: WashStationPoint,
        washingOffer: WashingOffer,
        onLegalClicked: (LegalClickResult) -> Unit,
    ): WashStationOrderSummaryViewState {

        // The quantity text is always "1", taken from ONE. The payment row starts as Loading until
        // one of the update methods replaces it.
        return WashStationOrderSummaryViewState(
            selectedPaymentMethod = PaymentMethodState.Loading,
            yourOrderText = context.getString(R.string.mystar_wash_and_pay_order_summary_title),
            legalTitle = context.getString(R.string.mystar_wash_and_pay_order_summary_legal_notice),
            legalText = buildLegalDescription(),
            washStationName = washStationPoint.title.toString(),
            washStationAddressFormatted = washStationPoint.address?.formatted.orEmpty(),
            washProgramName = washingOffer.name.toString(),
            washProgramDescription = washingOffer.description ?: listOf(),
            washProgramQuantityTitle = context.getString(R.string.mystar_wash_and_pay_order_summary_quantity),
            washProgramQuantityAmountText = "${ONE}",
            netPriceTitle = context.getString(R.string.mystar_wash_and_pay_order_summary_price_netto),
            netPriceAmountText = washOfferFormatter.formatSubTotalAmountCurrency(washingOffer),
            vatTitle = context.getString(R.string.mystar_wash_and_pay_order_summary_price_vat),
            vatAmountText = washOfferFormatter.formatVatAmountCurrency(washingOffer),
            totalPriceTitle = context.getString(R.string.mystar_wash_and_pay_order_summary_price_total),
            totalPriceAmountText = washOfferFormatter.formatTotalAmountCurrency(washingOffer),
            buttonText = context.getString(R.string.mystar_wash_and_pay_order_summary_confirm_button),
            onLegalDescriptionClicked = { linkTag -> handleLegalDescriptionClick(linkTag, onLegalClicked) },
        )
    }

    private fun handleLegalDescriptionClick(linkTag: String, onLegalClicked: (LegalClickResult) -> Unit) {
        // Any tag other than the two constants matches no branch, so the callback is not invoked.
        when (linkTag) {
            LINK_TERMS_AND_CONDITION -> onLegalClicked(LegalClickResult.TERMS_AND_CONDITION)
            LINK_SELLER_INFO -> onLegalClicked(LegalClickResult.SELLER_INFO)
        }
    }

    private fun buildLegalDescription(): AnnotatedString {
        // The order of the two adds matters, because the message format below reads the terms text
        // at index 0 as its first argument and the seller text at index 1 as its second.
        val linkStrings = mutableListOf<LinkString>().apply {
            // Each link value equals one of the tags that handleLegalDescriptionClick checks for.
            add(
                LinkString(
                    value = context.getString(R.string.mystar_wash_and_pay_order_summary_legal_notice_terms_link_text),
                    link = LINK_TERMS_AND_CONDITION,
                )
            )
            add(
                LinkString(
                    value = context.getString(R.string.mystar_wash_and_pay_order_summary_legal_notice_more_info_link_text),
                    link = LINK_SELLER_INFO,
                )
            )
        }
        val remoteImagePlaceholder = context.getString(R.string.mystar_wash_and_pay_order_summary_legal_notice_message, linkStrings[0].value, linkStrings[1].value)
        // The helper receives both the formatted message and the link list, so the link texts it
        // looks for are the same strings inserted into the message.
        return AnnotatedPlaceholderStringHelper()
            .createClickableAnnotatedText(links = linkStrings, rawString = remoteImagePlaceholder)
    }


    /**
     * Returns null when value is null; otherwise only the payment row changes. The card digits get
     * a masked prefix: lastDigits "4242" becomes "•••• 4242".
     */
    fun updateSelectedPayment(value: WashStationOrderSummaryViewState?, paymentCard: MyStarPaymentCard): WashStationOrderSummaryViewState? {
        return value?.copy(
            selectedPaymentMethod =
            PaymentMethodState.SelectedPaymentMethod(
                paymentCard.myStarPaymentCardType.brandName,
                paymentCard.myStarPaymentCardType.brandDrawableRes,
                "•••• " + paymentCard.lastDigits
            )
        )
    }

    /**
     * Shows the select-payment prompt in Blue500. markPaymentRed uses the same text in Red500, so
     * the two results differ only in color.
     */
    fun updateNotSelectedPayment(value: WashStationOrderSummaryViewState?): WashStationOrderSummaryViewState? {
        return value?.copy(
            selectedPaymentMethod = PaymentMethodState.NotSelectedPaymentMethod(
                text = context.getString(R.string.mystar_wash_and_pay_order_summary_select_payment_method),
                selectPaymentColor = Blue500
            )
        )
    }

    /**
     * Replaces any selected card with the red prompt; a null state stays null.
     */
    fun markPaymentRed(value: WashStationOrderSummaryViewState?): WashStationOrderSummaryViewState? {
        return value?.copy(
            selectedPaymentMethod = PaymentMethodState.NotSelectedPaymentMethod(
                text = context.getString(R.string.mystar_wash_and_pay_order_summary_select_payment_method),
                selectPaymentColor = Red500
            )
        )
    }

    /**
     * Sets errorPopup with generic error texts, and the close button runs onBtnClicked. This
     * method does not remove the popup on click; hideErrorPopup clears it.
     */
    fun showStartTransactionFailedErrorPopup(viewState: WashStationOrderSummaryViewState?, onBtnClicked: () -> Unit): WashStationOrderSummaryViewState? {
        return viewState?.copy(
            errorPopup = WashAndPayPopup(
                title = context.getString(R.string.mystar_general_error_title),
                message = context.getString(R.string.mystar_generic_error_message),
                positiveButtonText = context.getString(R.string.mystar_generic_close),
                onPositiveButtonClicked = onBtnClicked
            )
        )
    }

    fun hideErrorPopup(viewState: WashStationOrderSummaryViewState?): WashStationOrderSummaryViewState? {
        return viewState?.copy(errorPopup = null)
    }

    companion object {
        /**
         * These tags tie the legal link texts to click results. They are private, so only this
         * class produces and matches them.
         */
        private const val LINK_SELLER_INFO = "link_seller_info"
        private const val LINK_TERMS_AND_CONDITION = "link_terms_and_condition"
        private const val ONE = 1
    }

    /**
     * Values passed to getViewState's onLegalClicked, one for each legal link.
     */
    enum class LegalClickResult {
        TERMS_AND_CONDITION,
        SELLER_INFO
    }
}
