/*
 * Holds everything the car key leaf page renders. Its defaults form the loading screen: a Loading
 * key state, no buttons, a pending loading status line and onboarding off.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

data class AndroidCarKeyViewState(
    val keyState: AndroidCarKeyState = AndroidCarKeyState.Loading,
    val buttonState: ActionBarConfig = ActionBarConfig(
        items = emptyList(),
        type = ButtonType.SINGLE_TAP
    ),
    val statusLineConfig: StatusLineConfig? = StatusLineConfig(
        textPrimary = R.string.mystar_generic_loading,
        isPending = true
    ),
    val infoCard: InfoCard = InfoCard("", ""),
    val showOnboarding: Boolean = false
)
