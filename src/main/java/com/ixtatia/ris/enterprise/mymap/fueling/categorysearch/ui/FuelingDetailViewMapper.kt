/*
 * Resolves localized strings for the fueling detail screens through the given Context, here only
 * the discount terms toolbar title.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.fueling.R

class FuelingDetailViewMapper(
    private val context: Context
) {

    fun getDiscountInfoToolbarTitle(): String {
       return context.getString(R.string.mystar_fuel_and_pay_payment_discount_terms_and_condition_title)
    }

}
