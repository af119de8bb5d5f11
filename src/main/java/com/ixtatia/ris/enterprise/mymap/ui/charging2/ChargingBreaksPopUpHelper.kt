package com.ixtatia.ris.enterprise.mymap.ui.charging2

import androidx.fragment.app.FragmentManager

/**
 * The information popups about charging breaks (they apply to AC charging only), one of which the user can opt
 * out of.
 */
interface ChargingBreaksPopUpHelper {
    /** Shows the popup before charging unless the user opted out, and runs onContinue once the user goes on. */
    fun showChargingBreaksAcInfoCheckboxPopupIfNeeded(fragmentManager: FragmentManager, onContinue: () -> Unit)

    fun showChargingBreaksAcInfoPopup(fragmentManager: FragmentManager)

    /** Forgets the opt-out, so the popup shows again. */
    fun clear()
}
