/*
 * Resolves the legal-info texts for the payment start screen from string resources through the
 * given context.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.fueling.R

internal class PaymentStartViewMapper(private val context: Context) {

    fun mapToLegalInfoRydAdditionalInfo(): String {
        return context.getString(R.string.fuel_and_pay_dsa_ryd_additional_info)
    }

    fun mapToLegalInfoRyd(): String {
        return context.getString(R.string.fuel_and_pay_dsa_ryd_tittle)
    }
}
