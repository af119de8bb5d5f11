/*
 * Gives the add-wallbox screen its texts, looked up again from Context resources on every read,
 * and offers two price hint resource ids for the view model to choose between.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.addwallbox

import android.content.Context

import com.ixtatia.mycar.R

class AddWallBoxViewMapper(private val context: Context) {
    val connectBtnText: String
        get() = context.getString(R.string.mystar_leafpage_global_wallbox_add_button_connect)

    val saveBtnText: String
        get() = context.getString(R.string.mystar_leafpage_global_wallbox_settings_save_button)

    /**
     * Joins the currency symbol, a slash and the localized kWh unit.
     */
    fun getEnergyPriceUnit(symbol: String) =
        "$symbol/${context.getString(R.string.mycar_common_unit_kwh)}"

    val priceInputHintResIdCscs = R.string.mystar_leafpage_mbcx_onboarding_wallbox_price_hint

    val priceInputHintResIdLegacy = R.string.mystar_leafpage_global_wallbox_add_field_energy_price

    val emptyString: String
        get() = context.getString(R.string.empty_string)
}
