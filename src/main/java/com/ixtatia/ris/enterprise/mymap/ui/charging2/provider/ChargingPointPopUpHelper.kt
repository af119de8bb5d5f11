package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import androidx.fragment.app.FragmentManager

/**
 * The confirmation popup shown before charging is started at a charging point, which the user can opt out of.
 */
interface ChargingPointPopUpHelper {
    /** Shows the popup unless the user opted out, and runs onContinue once the user goes on (or at once). */
    fun showChargingPointInfoCheckboxPopupIfNeeded(fragmentManager: FragmentManager, onContinue: () -> Unit)

    /** Forgets the opt-out, so the popup shows again. */
    fun clear()
}
