package com.ixtatia.mycar.screen.shared.header

/**
 * The buttons of a [LeafPageHeaderView]; the view's header_type attribute gives the ordinal.
 */
enum class LeafPageHeaderType {
    CLOSE_BUTTON,
    NEGATIVE_POSITIVE_TEXT_BUTTONS,
    BACK_BUTTON_ONLY_ICON,
    BACK_BUTTON,
}
