/*
 * Builds the order section of a wash ticket detail screen from one WashStationProduct. Fixed
 * labels come from string resources. The program name, description, purchase date and total price
 * are read from the product, with the date text delegated to PurchaseTimeHelper and the price
 * formatting to WashOfferFormatter.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.order

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.PurchaseTimeHelper
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashOfferFormatter
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct

internal class WashTicketDetailOrderService (
    private val context: Context,
    private val purchaseTimeHelper: PurchaseTimeHelper,
    private val washOfferFormatter: WashOfferFormatter = WashOfferFormatter()
) {

    /**
     * Reads every value at call time, so the returned state reflects the product and resources as
     * of this call; nothing is cached between calls.
     */
    fun getViewState(
        washStationProduct: WashStationProduct
    ): WashTicketDetailOrderViewState {
        val title = context.getString(R.string.mystar_wash_and_pay_confirmation_your_order_headline)
        val programName = washStationProduct.name
        // A missing productDetail or a null description both yield an empty list.
        val description = washStationProduct.productDetail?.description.orEmpty()
        val purchaseDateTitle = context.getString(R.string.mystar_wash_and_pay_order_summary_purchase_date)
        val purchaseDateString = purchaseTimeHelper.getPurchaseDateText(washStationProduct)
        val quantityString = context.getString(R.string.mystar_wash_and_pay_order_summary_quantity)
        val priceString = context.getString(R.string.mystar_wash_and_pay_order_summary_price_total)
        val priceValue = washOfferFormatter.formatTotalProductAmountCurrency(washStationProduct.productDetail)
        return WashTicketDetailOrderViewState(
            title = title,
            programName = programName,
            description = description,
            quantityText = quantityString,
            quantityAmountText = ONE.toString(),
            totalCostsText = priceString,
            totalCostsAmountWithUnit = priceValue,
            purchaseDateTitle = purchaseDateTitle,
            purchaseDateText = purchaseDateString
        )
    }

    companion object {
        private const val ONE = 1
    }

}
