package com.ixtatia.mycar.screen.leafpage.shared.customview.dialog

/**
 * What the loading and error dialog shows: a loading state, an error the user may retry, or a fatal error.
 */
sealed class DialogState(val title: String, val message: String) {
    class LoadingState(title: String, message: String) : DialogState(title, message)
    class RetryErrorState(title: String, message: String) : DialogState(title, message)
    class FatalErrorState(title: String, message: String) : DialogState(title, message)
}
