package com.branovex.mbuidesignkit.components.cells

/**
 * Text style of a cell title.
 */
enum class CellTitleStyle {
    HEADLINE,
    HEADLINEBOLD,
    TITLE1,
    TITLE1BOLD,
    TITLE2,
    TITLE2BOLD
}
