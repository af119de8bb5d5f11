/*
 * Lists the actions the screen sends to the view model: a location click, and for each of name,
 * power and price a text change plus a separate validate request.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected

sealed interface WallboxNonConnectedViewEvent {
    data object OnLocationClicked : WallboxNonConnectedViewEvent
    data class OnNameValueChanged(val name: String) : WallboxNonConnectedViewEvent
    data object OnNameValidate : WallboxNonConnectedViewEvent
    /**
     * Power and price arrive as unparsed text.
     */
    data class OnPowerValueChanged(val power: String) : WallboxNonConnectedViewEvent
    data object OnPowerValidate : WallboxNonConnectedViewEvent
    data class OnPriceValueChanged(val price: String) : WallboxNonConnectedViewEvent
    data object OnPriceValidate : WallboxNonConnectedViewEvent
}
