/*
 * Models the three outcomes of a deep link check: valid, invalid, or an error dialog built from
 * string resources.
 */
package com.ixtatia.mycar.shared.push.deeplink

import androidx.annotation.StringRes

sealed class DeepLinkValidatorResult {
    data object Valid : DeepLinkValidatorResult()
    /**
     * The negative button text and the positive click handler are optional and default to null.
     */
    class ErrorDialog(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        @StringRes val positiveTextRes: Int,
        @StringRes val negativeTextRes: Int? = null,
        val positiveClick: (() -> Unit)? = null
    ) : DeepLinkValidatorResult()

    data object Invalid : DeepLinkValidatorResult()
}
