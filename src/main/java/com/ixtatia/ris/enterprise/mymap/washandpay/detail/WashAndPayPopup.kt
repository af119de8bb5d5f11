/*
 * Describes a dialog's texts and click callbacks, where the negative button and its handler are
 * optional.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail

data class WashAndPayPopup(
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val onPositiveButtonClicked: () -> Unit,
    val onNegativeButtonClicked: (() -> Unit)? = null,
    val negativeButtonText: String? = null,
)
