/*
 * Defines three plain states, Selected, Disabled and Enabled, with no attached data.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.component

enum class CardState {
    Selected,
    Disabled,
    Enabled
}
