/*
 * Models the product list screen as one of four states: Content carrying items plus button,
 * snackbar, modal and dialog data, or the data-free Loading, Error and Empty objects.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import com.ixtatia.mycar.aftersales.data.domain.model.booking.Product
import com.ixtatia.mycar.screen.mystarview.DialogContent

sealed class ProductListState {
    data class Content(
        val items: List<Product>,
        val countSelectionText: String = "",
        val totalPriceWithUnit: String = "",
        val isContinueButtonEnabled: Boolean,
        val continueButtonText: String,
        val showSnackbarInfo: String? = null,
        val additionalItemsModalContent: AdditionalItemsModalContent? = null,
        val showContinueButtonLoading: Boolean = false,
        val readMoreBottomSheetContent: DialogContent? = null,
        val errorDialogContent: DialogContent? = null
    ) : ProductListState()

    data object Loading : ProductListState()
    data object Error : ProductListState()
    data object Empty : ProductListState()

    /**
     * Gives callers the items without a type check: Content returns its items, while Loading,
     * Error and Empty all yield an empty list.
     */
    val stateItems: List<Product>
        get() = if (this is Content) items else emptyList()
}
