/*
 * Function0 wrapper that calls the stored dismissal callback when invoked.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

internal class ProductListContentSectionSnackbarDismiss(
    private val onSnackbarDismissed: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onSnackbarDismissed()
    }
}
