/*
 * Ranks fuel prices into three tiers and gives each a color resource.
 */
package com.ixtatia.ris.enterprise.mymap.domain.fueling

import com.ixtatia.ris.enterprise.mymap.shared.R

enum class FuelingExpensiveness {
    CHEAP, MEDIUM, EXPENSIVE;

    /**
     * Adding a constant breaks this exhaustive when until it gets a color.
     */
    fun getColorResId(): Int = when (this) {
        CHEAP -> R.color.fuel_price_cheap
        MEDIUM -> R.color.fuel_price_medium
        EXPENSIVE -> R.color.fuel_price_expensive
    }
}
