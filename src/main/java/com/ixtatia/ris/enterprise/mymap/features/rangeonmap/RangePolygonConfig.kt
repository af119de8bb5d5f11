package com.ixtatia.ris.enterprise.mymap.features.rangeonmap

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.text.NumberFormat
import java.util.Locale

/**
 * The ranges the map draws around the vehicle, as shares of its full electric range.
 */
enum class RangePolygonConfig(val percentage: Int) {
    HUNDRED_PERCENTAGE(100),
    EIGHTY_PERCENTAGE(80);

    /**
     * The share as a percentage in the app's locale, for example "80 %" or "80%".
     */
    fun getDisplayValue(context: Context): String {
        val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
        return NumberFormat.getPercentInstance(locale).format(percentage / 100.0)
    }
}
