package com.branovex.mbuidesignkit.components.topappbar

/**
 * The navigation button of a top bar.
 */
enum class NavButtonType {
    BUTTON_NONE,
    BUTTON_BACK,
    BUTTON_CLOSE
}
