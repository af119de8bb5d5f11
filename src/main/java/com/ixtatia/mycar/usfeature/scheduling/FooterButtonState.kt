/*
 * Whether the scheduling footer button can be pressed.
 */
package com.ixtatia.mycar.usfeature.scheduling

enum class FooterButtonState {
    Active,
    Disabled,
}
