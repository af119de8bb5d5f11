package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

/**
 * The kinds of button a command action bar shows.
 */
enum class ButtonType {
    SLIDER,
    SINGLE_TAP,
    SINGLE_TAP_PLUS_SECONDARY_BUTTON,
    DOUBLE_TAP
}
