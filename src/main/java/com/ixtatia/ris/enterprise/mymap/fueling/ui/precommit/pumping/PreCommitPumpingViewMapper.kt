/*
 * Looks up the pumping screen's bottom-info strings from string resources through the given
 * Context. The view model chooses which getters to use based on its feature check. Only
 * getInfoTitle1 takes an argument: the formatted amount, inserted into its format string.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.pumping

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.fueling.R

internal class PreCommitPumpingViewMapper(private val context: Context) {

    fun getButtonText(): String =
        context.getString(R.string.mystar_map_fuel_and_pay_confirm_payment_button)

    fun getInfoTitle1(amount: String): String =
        context.getString(R.string.Fueling__PumpStartScreen__PreAuthDisclaimerSection_Title, amount)

    fun getInfoSubtitle1(): String =
        context.getString(R.string.mystar_leafpage_fuel_and_pay_start_pump_disclaimer_subtitle)

    fun getAdditionalInfoText1(): String =
        context.getString(R.string.mystar_leafpage_fuel_and_pay_legal_notice)

    fun getInfoTitle2(): String =
        context.getString(R.string.mystar_leafpage_fuel_and_pay_pump_timeout_note)
}
