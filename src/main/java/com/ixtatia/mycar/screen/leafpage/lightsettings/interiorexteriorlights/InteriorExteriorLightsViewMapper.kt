/*
 * Turns setting values into display strings using string resources and the context held by
 * BaseRcpViewMapper. The min label is fixed text. The max label inserts a locale-formatted number
 * into a format resource, and the duo option label formats a raw Int with String.format.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class InteriorExteriorLightsViewMapper(
    context: Context,
    formatTimeUtils: FormatTimeUtils,
    unitProvider: UnitProvider
) :
    BaseRcpViewMapper(context, formatTimeUtils, unitProvider) {

    fun mapToMinLabel(): String {
        return context.getString(R.string.mystar_leafpage_interior_exterior_light_settings_min_label)
    }

    /**
     * toLocalizedString formats the number before it is passed to getString, so the digits follow
     * locale conventions.
     */
    fun mapToMaxLabel(value: Int) =
        context.getString(R.string.mystar_common_format_second_with_placeholder,
            value.toLocalizedString())

    fun mapToDuoOptionLabel(value: Int): String {
        // The resource string must contain a placeholder that accepts an Int, or String.format
        // throws at runtime.
        return String.format(context.getString(R.string.mystar_leafpage_lights_settings_switch_value_label), value)
    }
}
