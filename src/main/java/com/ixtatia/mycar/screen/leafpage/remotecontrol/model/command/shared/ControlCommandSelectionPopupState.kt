/*
 * Describes a selection popup: title, message, and buttons that each pair a label with a click
 * action.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.shared

data class ControlCommandSelectionPopupState(
    val title: String,
    val message: String,
    val controls: List<Control>
) {
    data class Control(
        val text: String,
        val onClickControl: () -> Unit
    )
}
