/*
 * Lists the button variants, including square and round floating styles.
 */
package com.branovex.mbuidesignkit.widgets.buttons

enum class ButtonSubCategory {
    DEFAULT, TEXT, FLOATING, FLOATING_SQUARED
}
