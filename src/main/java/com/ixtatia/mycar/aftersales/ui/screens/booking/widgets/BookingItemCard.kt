package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

/**
 * Hands the description to the caller's handler, which decides how the full text is shown.
 */
private suspend fun productListCardShowMore(onShowMoreClick: (String) -> Unit, description: String) {
    onShowMoreClick(description)
}
