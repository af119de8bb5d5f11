/*
 * Models which popup, if any, is shown as a closed set of states: NoPopup for none, each other
 * state carrying its display strings, so a when over the type can be exhaustive.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.main

sealed class NewsFlashPopupState {

    data object NoPopup : NewsFlashPopupState()

    /**
     * The message is a CharSequence rather than a String, so it can carry styled text.
     */
    data class ShowVoiceCommandExamples(
        val title: String,
        val message: CharSequence,
        val positiveButtonText: String,
    ) : NewsFlashPopupState()

    /**
     * This is a plain class, not a data class, so two instances are equal only when they are the
     * same object.
     */
    class ShowGeneralError(
        val title: String,
        val text: String,
        val retryButtonText: String,
        val closeButtonText: String,
        val retryOperation: RetryOperation,
    ) : NewsFlashPopupState()

    data class ShowResetDataDialog(
        val title: String,
        val text: String,
        val resetButtonText: String,
        val closeButtonText: String,
    ) : NewsFlashPopupState()

    data class ShowDataUsageApproval(
        val title: String,
        val allowButtonText: String,
        val declineButtonText: String,
        val text: String,
    ) : NewsFlashPopupState()

    data class ShowInfoDialog(
        val title: String,
        val closeButtonText: String,
        val text: String,
    ) : NewsFlashPopupState()
}
