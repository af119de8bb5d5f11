package com.ixtatia.mycar.dynamicbackground.toolbar

import androidx.lifecycle.Lifecycle
import com.ixtatia.mbuikit.menu.toolbar.AppFamilyToolbar

/**
 * Service that loads the design from the dynamic theme onto the toolbar
 */
interface ToolbarImageService {

    /**
     * Collect the bitmap from dynamic theme manager and apply to toolbar
     */
    fun collectToolbarImage(lifecycle: Lifecycle, toolbar: AppFamilyToolbar)

}
