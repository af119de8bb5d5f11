/*
 * Builds the ticket card state for a wash ticket detail screen from one WashStationProduct,
 * reading localized strings through the Android Context. getViewState copies the code and name,
 * uses an empty description list when productDetail is null, formats the price with
 * WashOfferFormatter, and picks the badge text through getBadgeText. No state is kept between
 * calls, so each result reflects only the product passed in.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashOfferFormatter
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class WashTicketItemDetailService internal constructor(
    private val context: Context,
    private val expireTimeHelper: ExpireTimeHelper,
    private val washOfferFormatter: WashOfferFormatter = WashOfferFormatter()
) {

    fun getViewState(
        product: WashStationProduct
    ): WashTicketItemDetailViewState {
        MyStarLogger.d("Get new viewState for WashTicketDetail $product", TAG)
        return WashTicketItemDetailViewState(
            title = context.getString(R.string.mystar_wash_and_pay_confirmation_ticket_enter_code_text),
            code = product.code,
            badgeText = getBadgeText(
                product = product
            ),
            programName = product.name,
            programDescription = product.productDetail?.description ?: emptyList(),
            totalPriceWithUnit = washOfferFormatter.formatTotalProductAmountCurrency(product.productDetail),
            isRedeemed = product.isRedeemedOrExpired()
        )
    }

    private fun getBadgeText(
        product: WashStationProduct
    ): String {
        // Expiry is checked before redemption, so a ticket that is both expired and redeemed shows
        // the expired label; only a ticket that is neither gets the expiry date text from
        // ExpireTimeHelper.
        return if (product.isExpired()) {
            context.getString(R.string.mystar_wash_and_pay_ticket_status_expired)
        } else if (product.isRedeemed()) {
            context.getString(R.string.mystar_wash_and_pay_ticket_status_redeemed)
        } else {
            expireTimeHelper.getExpireDateText(product)
        }
    }

    companion object {
        private const val TAG = "WashTicketItemDetailService"
    }
}
