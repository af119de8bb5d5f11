package com.ixtatia.mycar.leafpage.occupantpresencedetection.actionbutton

import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OPDStatusLineState

/**
 * Provides methods for getting current action button configuration when applied.
 */
class OccupantPresenceDetectionActionButtonVisibilityProvider {
    /**
     * Method for determining when should action button be visible and when should it be hidden.
     */
    fun isActionButtonVisible(statusLineState: OPDStatusLineState) =
        when (statusLineState) {
            // A, J and S are the only hidden states, yet isActionButtonEnabled still returns true
            // for all three.
            OPDStatusLineState.A,
            OPDStatusLineState.J,
            OPDStatusLineState.S -> false
            // There is no else branch, so a new OPDStatusLineState value stops compilation here
            // and in isActionButtonEnabled until it is classified.
            OPDStatusLineState.B,
            OPDStatusLineState.C,
            OPDStatusLineState.D,
            OPDStatusLineState.E,
            OPDStatusLineState.F,
            OPDStatusLineState.G,
            OPDStatusLineState.H,
            OPDStatusLineState.K,
            OPDStatusLineState.M,
            OPDStatusLineState.N,
            OPDStatusLineState.P,
            OPDStatusLineState.R -> true
        }

    /**
     * Method for determining when should action button be enabled and when should it be disabled.
     */
    fun isActionButtonEnabled(statusLineState: OPDStatusLineState) =
        when (statusLineState) {
            OPDStatusLineState.A,
            OPDStatusLineState.B,
            OPDStatusLineState.C,
            OPDStatusLineState.D,
            OPDStatusLineState.E,
            OPDStatusLineState.F,
            OPDStatusLineState.J,
            OPDStatusLineState.K,
            OPDStatusLineState.P,
            OPDStatusLineState.R,
            OPDStatusLineState.S -> true
            // G, H, M and N are the only states where the button is shown but disabled.
            OPDStatusLineState.G,
            OPDStatusLineState.H,
            OPDStatusLineState.M,
            OPDStatusLineState.N -> false
        }
}
