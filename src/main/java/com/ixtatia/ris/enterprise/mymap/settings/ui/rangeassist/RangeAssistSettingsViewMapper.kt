/*
 * Formats state-of-charge values as percent strings for slider and switch rows, mapping the
 * sentinel "-1" to "0" first, and reads the charge-only hint text from resources.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist

import android.content.Context
import com.ixtatia.ris.enterprise.core.R

class RangeAssistSettingsViewMapper(private val context: Context) {

    val mercedesMeChargeOnlyHint: String
        get() = context.getString(R.string.mystar_map_eq_route_settings_mercedes_me_charge_only)

    fun getSliderValues(value: String): String {
        val finalValue = when (value) {
            // For example, "-1" is shown as the formatted "0".
            INVALID_VALUE -> DEFAULT_SLIDER_VALUE
            else -> value
        }
        return context.getString(
            R.string.mycar_common_value_unit_ratio_percent_android,
            finalValue
        )
    }

    companion object {
        const val DEFAULT_SLIDER_VALUE = "0"
        const val INVALID_VALUE = "-1"
    }
}
