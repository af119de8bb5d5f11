/*
 * Builds the body of a product-detail bottom sheet as a list-detail scaffold: the list pane shows
 * the product and the detail pane shows ReadMorePane. One navigator is shared by both panes. Pane
 * actions launch coroutines in the supplied scope: select passes the sheet state, callback,
 * product id and optional actions to selectService, and cancel goes to hideSheetThenCancel.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.NavigableListDetailPaneScaffold
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductOptionalActions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * optionalActions is shared mutable state: the list pane reads its current value, and the toggle
 * callback updates it through toggleOptionalAction.
 */
@Suppress("LongParameterList")
internal class ProductDetailModalSheetContent(
    private val modalTitle: String,
    private val title: String,
    private val price: String,
    private val description: String,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onServiceSelected: (serviceName: String, untouchedOptionalServices: List<String>) -> Unit,
    private val productId: String,
    private val onCancel: () -> Unit,
    private val optionalActions: MutableState<List<ProductOptionalActions>>
) {
    @Suppress("LongMethod")
    @OptIn(ExperimentalMaterial3AdaptiveApi::class)
    @Composable
    fun Content(modalBottomSheetScope: ColumnScope) {
        // One navigator is handed to both panes, so either pane can move the scaffold between the
        // list and detail views.
        val navigator: ThreePaneScaffoldNavigator<Any> = rememberListDetailPaneScaffoldNavigator<Any>()

        // Reading optionalActions.value inside the list pane makes that pane recompose whenever
        // the optional actions change. Each callback is wrapped in remember, keyed on the values
        // it captures, so the pane keeps the same lambda across recompositions until one of those
        // keys changes.
        NavigableListDetailPaneScaffold(
            navigator = navigator,
            listPane = {
                ProductDetailPane(
                    this,
                    navigator,
                    modalTitle,
                    title,
                    price,
                    description,
                    optionalActions.value,
                    remember(coroutineScope, sheetState, onServiceSelected, productId) {
                        { coroutineScope.launch { sheetState.selectService(onServiceSelected, productId, optionalActions) } }
                    },
                    remember(coroutineScope, sheetState, onCancel) {
                        { coroutineScope.launch { sheetState.hideSheetThenCancel(onCancel) } }
                    },
                    remember(coroutineScope) {
                        { optionalActionId: String ->
                            coroutineScope.launch { optionalActions.toggleOptionalAction(optionalActionId) }
                        }
                    }
                )
            },
            detailPane = {
                ReadMorePane(this, navigator)
            }
        )
    }
}
