package com.ixtatia.ris.enterprise.shared.ui.popup.clickableInfo

/**
 * Clickable Info Button
 * @param title title for the clickable info button
 * @param clickAction Callback that will be invoked when the clicks on
 * the clickable info button
 */
data class ClickableInfoButton(
        val title: String,
        val clickAction: ((Boolean) -> Unit)? = null
)
