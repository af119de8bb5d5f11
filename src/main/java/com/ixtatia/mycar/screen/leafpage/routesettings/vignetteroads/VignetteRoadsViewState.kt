/*
 * Holds the vignette roads screen state as one value: a checkbox selection state plus the list of
 * adapter items to show.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads

import com.ixtatia.ris.enterprise.shared.ui.custom.indeterminatecheckbox.MBCheckboxState

data class VignetteRoadsViewState (
        val selectedStatus: MBCheckboxState,
        val adapterList: List<VignetteRoadsAdapterItem>
)
