/*
 * Immutable screen state made of texts, visibility and enablement flags, and a popup state. With
 * its defaults every element is hidden and no popup shows. updateElementTextRes defaults to an
 * empty string rather than null.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.details

data class RemoteSoftwareUpdateDetailsViewState(
    val title: String = "",
    val subtitle: String? = null,
    val description: String = "",
    val termsOfUse: String? = null,
    val displayTermsOfUse: Boolean = false,
    val displayUpdateNowElement: Boolean = false,
    val displayUpdateLoader: Boolean = false,
    val updateEnabled: Boolean = false,
    val updateElementTextRes: String? = "",
    val showServiceExplanation: Boolean = false,
    val durationText: String? = null,
    val popupState: PopupState = PopupState.NoPopup,
)
