/*
 * Holds create's intermediate choice: either a finished Loading or Error state, or the loaded
 * ProductContainer still to be turned into Details.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.detailpage

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer

internal sealed class DetailPageUiStateType {
    class Loading(val state: DetailPageUIState.Loading): DetailPageUiStateType()
    class Data(val data: ProductContainer): DetailPageUiStateType()
    class Error(val state: DetailPageUIState.Error): DetailPageUiStateType()
}
