package com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle

import android.graphics.drawable.Drawable

/**
 * View state for vehicle display style
 */
data class VehicleDisplayStyleViewState(
        var selectedDisplayStyleDrawable: Drawable?
)
