/*
 * Turns a WashAndPaySellerInfo into the texts of the seller-information dialog. Each seller value
 * is paired with a localized headline or button label read from the Context's string resources.
 * Most values are copied through unchanged; only the register and management lines are put
 * together here.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.sellersinfo

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration.WashAndPaySellerInfo

class SellersInfoViewService(val context: Context) {

    fun getViewState(washAndPaySellerInfo: WashAndPaySellerInfo): SellersInfoViewState {
        // Register is place plus one space plus number, so place "Berlin" and number "HRB 1" give
        // "Berlin HRB 1". Management names go one per line, and an empty management list yields an
        // empty string.
        return SellersInfoViewState(
            message = washAndPaySellerInfo.disclaimer,
            nameHeadline = context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_name),
            name = washAndPaySellerInfo.companyName,
            addressHeadline = context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_address),
            address = washAndPaySellerInfo.address.shortText,
            registerHeadline = context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_register),
            registerNumber = washAndPaySellerInfo.registrationPlace + SPACE + washAndPaySellerInfo.registrationNumber,
            vatRegistrationHeadline = context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_vatId),
            vatRegistrationNumber = washAndPaySellerInfo.vatId,
            managementHeadline = context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_management),
            managementNames = washAndPaySellerInfo.management.joinToString(SEPARATOR),
            phoneNumberButtonText = context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_phone),
            phoneNumber = washAndPaySellerInfo.tel,
            eMailButtonText = context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_email),
            eMail = washAndPaySellerInfo.email
        )
    }

    companion object {
        /**
         * Line break placed between management names.
         */
        private const val SEPARATOR = "\n"
        /**
         * Placed between registration place and registration number.
         */
        private const val SPACE = " "
    }
}
