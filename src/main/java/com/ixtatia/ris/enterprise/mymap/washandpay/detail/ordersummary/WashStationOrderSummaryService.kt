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
import com.branovex.mbuidesignkit.mbdesigntheme.color.getBlue500
import com.branovex.mbuidesignkit.mbdesigntheme.color.getRed500

/**
 * Builds the order summary state and returns changed copies of it. Every update method maps a null
 * state to null.
 */
class WashStationOrderSummaryService(
    val context: Context,
    private val washOfferFormatter: WashOfferFormatter = WashOfferFormatter(),
) {

    fun getViewState(
        washStationPoint: WashStationPoint,
        washingOffer: WashingOffer,
        onLegalClicked: (LegalClickResult) -> Unit,
    ): WashStationOrderSummaryViewState {

        // Payment starts as Loading until updateSelectedPayment, updateNotSelectedPayment or
        // markPaymentRed replaces it.
        return WashStationOrderSummaryViewState(
            selectedPaymentState = PaymentMethodState.Loading,
            title = context.getString(R.string.mystar_wash_and_pay_order_summary_title),
            legalNoticeTitle = context.getString(R.string.mystar_wash_and_pay_order_summary_legal_notice),
            legalDescription = buildLegalDescription(),
            locationName = washStationPoint.title.toString(),
            locationStreet = washStationPoint.address?.formatted.toString(),
            productName = washingOffer.name.toString(),
            productDescription = washingOffer.description ?: listOf(),
            productQuantityTitle = context.getString(R.string.mystar_wash_and_pay_order_summary_quantity),
            productQuantity = "${ONE}",
            priceNetTitle = context.getString(R.string.mystar_wash_and_pay_order_summary_price_netto),
            priceNetValue = washOfferFormatter.formatSubTotalAmountCurrency(washingOffer),
            priceVatTitle = context.getString(R.string.mystar_wash_and_pay_order_summary_price_vat),
            priceVatValue = washOfferFormatter.formatVatAmountCurrency(washingOffer),
            priceTotalTitle = context.getString(R.string.mystar_wash_and_pay_order_summary_price_total),
            priceTotalValue = washOfferFormatter.formatTotalAmountCurrency(washingOffer),
            confirmText = context.getString(R.string.mystar_wash_and_pay_order_summary_confirm_button),
            onLegalDescriptionClicked = { linkTag -> handleLegalDescriptionClick(linkTag, onLegalClicked) },
        )
    }

    private fun handleLegalDescriptionClick(linkTag: String, onLegalClicked: (LegalClickResult) -> Unit) {
        // Tags other than the two constants are ignored and no callback fires.
        when (linkTag) {
            LINK_TERMS_AND_CONDITION -> onLegalClicked(LegalClickResult.TERMS_AND_CONDITION)
            LINK_SELLER_INFO -> onLegalClicked(LegalClickResult.SELLER_INFO)
        }
    }

    private fun buildLegalDescription(): AnnotatedString {
        // Order matters: index 0 and 1 fill the message's first and second format arguments below.
        val linkStrings = mutableListOf<LinkString>().apply {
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
        // The message is formatted from the same link texts that go to the helper, so each shown
        // link text equals a LinkString value.
        val remoteImagePlaceholder = context.getString(R.string.mystar_wash_and_pay_order_summary_legal_notice_message, linkStrings[0].value, linkStrings[1].value)
        return AnnotatedPlaceholderStringHelper()
            .createClickableAnnotatedText(linkTexts = linkStrings, placeHolderConfiguredString = remoteImagePlaceholder)
    }


    fun updateSelectedPayment(value: WashStationOrderSummaryViewState?, paymentCard: MyStarPaymentCard): WashStationOrderSummaryViewState? {
        return value?.copy(
            selectedPaymentState =
            PaymentMethodState.SelectedPaymentMethod(
                paymentCard.myStarPaymentCardType.brandName,
                paymentCard.myStarPaymentCardType.brandDrawableRes,
                "•••• " + paymentCard.lastDigits
            )
        )
    }

    fun updateNotSelectedPayment(value: WashStationOrderSummaryViewState?): WashStationOrderSummaryViewState? {
        return value?.copy(
            selectedPaymentState = PaymentMethodState.NotSelectedPaymentMethod(
                text = context.getString(R.string.mystar_wash_and_pay_order_summary_select_payment_method),
                selectPaymentColor = getBlue500()
            )
        )
    }

    /**
     * Same text as updateNotSelectedPayment; only the color is red instead of blue.
     */
    fun markPaymentRed(value: WashStationOrderSummaryViewState?): WashStationOrderSummaryViewState? {
        return value?.copy(
            selectedPaymentState = PaymentMethodState.NotSelectedPaymentMethod(
                text = context.getString(R.string.mystar_wash_and_pay_order_summary_select_payment_method),
                selectPaymentColor = getRed500()
            )
        )
    }

    /**
     * The confirm button only runs onBtnClicked. The popup stays set until hideErrorPopup clears
     * it.
     */
    fun showStartTransactionFailedErrorPopup(viewState: WashStationOrderSummaryViewState?, onBtnClicked: () -> Unit): WashStationOrderSummaryViewState? {
        return viewState?.copy(
            errorPopup = WashAndPayPopup(
                headline = context.getString(R.string.mystar_general_error_title),
                subline = context.getString(R.string.mystar_generic_error_message),
                confirmBtnText = context.getString(R.string.mystar_generic_close),
                onBtnConfirm = onBtnClicked
            )
        )
    }

    fun hideErrorPopup(viewState: WashStationOrderSummaryViewState?): WashStationOrderSummaryViewState? {
        return viewState?.copy(errorPopup = null)
    }

    companion object {
        /**
         * These tags must match both the LinkString.link values and the branches in
         * handleLegalDescriptionClick.
         */
        private const val LINK_SELLER_INFO = "link_seller_info"
        private const val LINK_TERMS_AND_CONDITION = "link_terms_and_condition"
        private const val ONE = 1
    }

    enum class LegalClickResult {
        TERMS_AND_CONDITION,
        SELLER_INFO
    }
}
