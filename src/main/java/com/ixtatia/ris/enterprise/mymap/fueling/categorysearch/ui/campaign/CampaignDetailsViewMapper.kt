/*
 * Builds the toolbar title and badge text from string resources, using the Context it was given.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.fueling.R

class CampaignDetailsViewMapper(private val context: Context) {

    /**
     * Passes the date unchanged as the format argument of the expiry string.
     */
    fun getBadgeTextWithExactDate(date: String): String {
        return context.getString(R.string.fuel_and_pay_campaign_details_ticket_expires_on, date)
    }

    fun getToolbarTitle(): String {
        return context.getString(R.string.mystar_fuel_and_pay_payment_discount_terms_and_condition_title)
    }
}
