package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

/**
 * The state of a command action bar and of its button.
 */
enum class State {
    UNKNOWN,
    DISABLED,
    BLOCKING,
    LOADING,
    ENABLED,
    DRAGGING
}
