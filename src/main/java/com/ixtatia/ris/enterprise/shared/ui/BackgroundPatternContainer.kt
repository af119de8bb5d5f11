/*
 * Contract for receivers that take a Brand to apply as their background pattern.
 */
package com.ixtatia.ris.enterprise.shared.ui

import com.branovex.mbuidesignkit.components.brandbackground.Brand

interface BackgroundPatternContainer {
    fun setBackgroundBrandPattern(brand: Brand)
}
