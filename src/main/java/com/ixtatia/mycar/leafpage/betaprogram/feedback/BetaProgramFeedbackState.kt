/*
 * Immutable snapshot of the feedback screen; defaults give an unrated, empty, disabled form with
 * no popup and a null terms link.
 */
package com.ixtatia.mycar.leafpage.betaprogram.feedback

import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup

data class BetaProgramFeedbackState(
    val rating: Int = 0,
    val feedback: String = "",
    val betaProgramPopup: BetaProgramPopup = BetaProgramPopup.NO_POPUP,
    val isButtonEnable: Boolean = false,
    val subtitle: String = "",
    val termsAndConditionsUrl: String? = null,
    val isGeneralFeedback: Boolean = false,
    val name: String = ""
)
