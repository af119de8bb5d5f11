/*
 * Holds the bar's configuration as shared protected state, which the builder subclass's chained
 * setters fill and its Build method reads in one pass to draw the bar.
 */
package com.branovex.mbuidesignkit.components.bottomactionbar

import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonProperties
import com.branovex.mbuidesignkit.widgets.slidingToggles.MBSlidingToggleProperties

abstract class BaseBottomActionBarBuilder {


    protected var orientation: Orientation = Orientation.HORIZONTAL

    /**
     * Stays null until set; Build drops null buttons with listOfNotNull, so setting only the
     * second button yields a one-item action list.
     */
    protected var firstButton: Pair<ButtonCategory, MBButtonProperties>? = null

    protected var secondButton: Pair<ButtonCategory, MBButtonProperties>? = null

    protected var topInfoCaption: MBButtonProperties? = null

    protected var bottomInfoCaption: MBButtonProperties? = null

    protected var toggleButton: MBSlidingToggleProperties? = null

}
