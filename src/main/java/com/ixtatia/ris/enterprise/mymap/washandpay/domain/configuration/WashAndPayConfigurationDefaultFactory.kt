/*
 * Builds a configuration from Android string resources named as fallbacks, with no API data
 * involved. Each call to get reads every resource again through the stored Context and returns a
 * new WashAndPayConfiguration. The seller details, address and terms link it contains come from
 * whatever those resources hold.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashingAddress

internal class WashAndPayConfigurationDefaultFactory(
    private val context: Context,
) {

    /**
     * Every value comes from context.getString, and an id missing from the resources throws the
     * platform's Resources.NotFoundException.
     */
    fun get(): WashAndPayConfiguration {
        val companyName =
            context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_company_fallback)
        val city =
            context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_city_fallback)
        val houseNumber =
            context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_housenumber_fallback)
        val streetStr =
            context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_street_fallback)
        val postalCode =
            context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_postalcode_fallback)
        // Country code, country name and district stay null, the same as in
        // WashAndPayConfigurationMapper, so both sources produce addresses of the same shape.
        val address = WashingAddress(
            city,
            null,
            null,
            null,
            houseNumber,
            postalCode,
            streetStr
        )
        val phone =
            context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_phone_fallback)
        val email =
            context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_email_fallback)
        val registeredLocation =
            context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_registration_place_fallback)
        val registrationCode =
            context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_registration_fallback)
        val vatId =
            context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_vatId_fallback)
        val management =
            context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_management_fallback)
        val washAndPayDisclaimer =
            context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_disclaimer_fallback)
        // The management resource is split on newlines into a list, so "A\nB" becomes [A, B]. Text
        // with no newline gives a one-item list, and empty text gives a list holding one empty
        // string.
        val sellerInfo = WashAndPaySellerInfo(
            companyName,
            address,
            phone,
            email,
            registeredLocation,
            registrationCode,
            vatId,
            management.split("\n"),
            washAndPayDisclaimer
        )
        val termsUrl =
            context.getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_termsAndConditionsUrl_fallback)
        // Only the terms and conditions link goes into the legal documents part.
        val legalDocuments = WashAndPayLegalDocuments(termsUrl)
        return WashAndPayConfiguration(sellerInfo, legalDocuments)
    }
}
