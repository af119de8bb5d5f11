/*
 * Describes an extra primary button: its title and icon resources, a click action, and an ACTIVE
 * or DISABLED state taken from isEnabled.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

class ExtraPrimaryButtonConfig(
    val title: Int,
    val icon: Int,
    val isEnabled: Boolean = true,
    val onClick: () -> Unit
) {
    val buttonState = if (isEnabled) PoiActionButtonState.ACTIVE else PoiActionButtonState.DISABLED

    fun onClick() {
        onClick.invoke()
    }
}
