package com.ixtatia.ris.enterprise.mymap.fueling.di

import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

/**
 * The fuel and pay feature of the map: its leaf pages.
 */
interface FuelingFeature {
    /** Returns the leaf page with the fueling station filters. */
    fun getFilterFragment(): LeafPage

    /** Returns the fuel and pay tooltip leaf page, opened from the settings when [isFromSettings]. */
    fun getTooltipFragment(isFromSettings: Boolean?): LeafPage
}
