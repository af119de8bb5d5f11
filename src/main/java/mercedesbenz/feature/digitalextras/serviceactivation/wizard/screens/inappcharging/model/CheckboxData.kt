/*
 * Immutable value describing one checkbox: its identifier, its checked state and its tagged,
 * annotated label text.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.model

import com.branovex.mbuidesignkit.widgets.textView.MBTagAnnotatedString

data class CheckboxData(
    val id: String,
    val checked: Boolean,
    val text: MBTagAnnotatedString,
)
