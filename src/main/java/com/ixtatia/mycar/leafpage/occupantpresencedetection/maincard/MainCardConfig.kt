/*
 * Defines the fixed main card variants, each bundling text, icon, icon colour and flags for the
 * damage ring and the temperature display; the main card content provider picks one for each state
 * and temperature. Only Active and ACOn carry a temperature value, and every other variant leaves
 * it null.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.maincard

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.app.leafpages.R

/**
 * isTemperatureVisible and isTemperatureActive are separate flags, so a variant can show the
 * temperature area while marking it inactive, as NotAvailable and Off do.
 */
sealed class MainCardConfig(
    @StringRes val text: Int,
    val isDamageRingActive: Boolean,
    @DrawableRes val opdIcon: Int,
    @ColorRes val opdIconColor: Int,
    val isTemperatureVisible: Boolean,
    val isTemperatureActive: Boolean,
    val temperatureValue: Double? = null
) {
    data object Disabled : MainCardConfig(
        text = R.string.mystar_leafpage_opd_maincard_disabled,
        isDamageRingActive = false,
        opdIcon = R.drawable.ic_opd_on_disabled,
        opdIconColor = R.color.ris_grey3_alpha,
        isTemperatureVisible = false,
        isTemperatureActive = false,
        temperatureValue = null
    )

    /**
     * Has the same text and colour as Disabled; only the icon is the off variant.
     */
    data object DisabledOff : MainCardConfig(
        text = R.string.mystar_leafpage_opd_maincard_disabled,
        isDamageRingActive = false,
        opdIcon = R.drawable.ic_opd_off_disabled,
        opdIconColor = R.color.ris_grey3_alpha,
        isTemperatureVisible = false,
        isTemperatureActive = false,
        temperatureValue = null
    )

    /**
     * Built for each reading, so equality also compares the temperature.
     */
    data class Active(val currentTemperature: Double) : MainCardConfig(
        text = R.string.mystar_leafpage_opd_maincard_monitoring,
        isDamageRingActive = true,
        opdIcon = R.drawable.ic_opd_on,
        opdIconColor = R.color.ris_accent_primary,
        isTemperatureVisible = true,
        isTemperatureActive = true,
        temperatureValue = currentTemperature
    )

    /**
     * Matches Active except for the text resource.
     */
    data class ACOn(val currentTemperature: Double) : MainCardConfig(
        text = R.string.mystar_leafpage_opd_maincard_ac_on,
        isDamageRingActive = true,
        opdIcon = R.drawable.ic_opd_on,
        opdIconColor = R.color.ris_accent_primary,
        isTemperatureVisible = true,
        isTemperatureActive = true,
        temperatureValue = currentTemperature
    )

    data object NotAvailable : MainCardConfig(
        text = R.string.mystar_leafpage_opd_maincard_not_available,
        isDamageRingActive = true,
        opdIcon = R.drawable.ic_opd_on,
        opdIconColor = R.color.ris_accent_primary,
        isTemperatureVisible = true,
        isTemperatureActive = false,
        temperatureValue = null
    )

    /**
     * Shares its text with NotAvailable but uses the off icon and a status colour.
     */
    data object Off : MainCardConfig(
        text = R.string.mystar_leafpage_opd_maincard_not_available,
        isDamageRingActive = true,
        opdIcon = R.drawable.ic_opd_off,
        opdIconColor = R.color.ris_status_medium,
        isTemperatureVisible = true,
        isTemperatureActive = false,
        temperatureValue = null
    )
}
