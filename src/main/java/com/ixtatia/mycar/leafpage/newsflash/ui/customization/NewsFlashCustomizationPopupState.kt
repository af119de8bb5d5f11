/*
 * Describes which popup the customization screen shows: either none or a general error.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.customization

sealed class NewsFlashCustomizationPopupState {

    data object NoPopup : NewsFlashCustomizationPopupState()

    /**
     * Holds display-ready strings for the title, the message and both button labels.
     */
    data class GeneralError(
        val title: String,
        val text: String,
        val retryButton: String,
        val closeButton: String
    ) : NewsFlashCustomizationPopupState()
}
