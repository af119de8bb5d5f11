/*
 * Shows a booking product in a full-height bottom sheet: its title, price and description, a list
 * of optional extras with checkboxes, and a button that returns the product id together with the
 * ids of the chosen extras. ProductDetailModal holds the selection state and hosts a list/detail
 * pane scaffold. The list pane renders ProductDetailContent through ProductDetailPane. Its "show
 * more" action moves the scaffold to the detail pane and carries a string with it, which
 * ReadMorePane shows with its HTML tags removed until its close returns to the list. Dismissing,
 * saving and cancelling all hide the sheet in a coroutine first and only then call the caller's
 * callback.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductOptionalActions
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.withoutHtmlTags
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageItemDivider
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.MyStarCheckBox
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.launch

/**
 * Entry point of the sheet. It keeps the editable extras, wires the list and detail panes to one
 * navigator, and turns a save into onServiceSelected(productId, selectedIds) or any close into
 * onCancel.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun ProductDetailModal(
    modalTitle: String = stringResource(R.string.mystar_leafpage_oab_service_details_modal_title),
    productId: String,
    title: String,
    price: String?,
    description: String?,
    optionalItems: List<ProductOptionalActions>,
    onServiceSelected: (String, List<String>) -> Unit,
    onCancel: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The incoming list is copied into state only on first composition, because remember has no
    // key. While this composable stays on screen, a new optionalItems argument does not replace
    // the user's edits.
    var optionalActionsListState by remember { mutableStateOf(optionalItems) }
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                // hide() suspends until the sheet's exit animation ends, so onCancel runs only
                // after the sheet is gone. The same order is used for save and cancel below.
                sheetState.hide()
                onCancel()
            }
        },
        modifier = Modifier.safeDrawingPadding(),
        sheetState = sheetState,
        shape = AppTheme.shapes.roundedCornerMediumRadius,
        containerColor = AppTheme.colors.surface1,
        dragHandle = {},
        properties =
            ModalBottomSheetProperties(
                securePolicy = SecureFlagPolicy.SecureOff,
                shouldDismissOnBackPress = true,
            ),
    ) {
        // List pane shows the product, detail pane shows the full description
        val navigator = rememberListDetailPaneScaffoldNavigator<Any>()
        // The navigator's directive and value decide which of the two panes are shown. A "show
        // more" click navigates to the Detail role, and ReadMorePane's close navigates back to the
        // List role.
        ListDetailPaneScaffold(
            directive = navigator.scaffoldDirective,
            value = navigator.scaffoldValue,
            listPane = {
                ProductDetailPane(
                    scope = this,
                    navigator = navigator,
                    modalTitle = modalTitle,
                    title = title,
                    price = price,
                    description = description,
                    optionalItems = optionalActionsListState,
                    onSave = {
                        scope.launch {
                            // The sheet is hidden before the result is delivered, matching the
                            // dismiss path.
                            sheetState.hide()
                            // Only checked extras are returned, in list order. For example, with
                            // extras a (selected), b and c (selected), the call is
                            // onServiceSelected(productId, ["a", "c"]).
                            onServiceSelected(
                                productId,
                                optionalActionsListState.filter { it.selected }.map { it.id }
                            )
                        }
                    },
                    onCancel = {
                        scope.launch {
                            sheetState.hide()
                            onCancel()
                        }
                    },
                    toggleOptionalActionSelection = { id ->
                        optionalActionsListState =
                            optionalActionsListState.map {
                                // Builds a new list instead of mutating the old one, so the state
                                // write triggers recomposition. Every item whose id matches is
                                // flipped, so two items sharing an id would toggle together.
                                if (it.id == id) it.copy(selected = !it.selected) else it
                            }
                    },
                )
            },
            detailPane = {
                ReadMorePane(this, navigator)
            },
        )
    }
}

/**
 * Fills the pane with a header, a divider, the scrolling product list, a shadow and the save bar,
 * all placed with ConstraintLayout.
 */
@Composable
internal fun ProductDetailContent(
    modifier: Modifier = Modifier,
    modalTitle: String,
    title: String,
    price: String?,
    description: String?,
    optionalItems: List<ProductOptionalActions>,
    onSave: () -> Unit,
    onCancel: () -> Unit,
    toggleOptionalActionSelection: (String) -> Unit,
    onShowMoreClick: (String) -> Unit = {},
){
    ConstraintLayout(modifier.fillMaxSize().background(AppTheme.colors.surface1)) {
        // This scope is used only to launch onCancel from the header's close button.
        val coroutineScope = rememberCoroutineScope()
        val (header, divider, list, shadow, bottomBar) = createRefs()
        LeafPageHeader(
            modalTitle,
            Modifier.constrainAs(header) {
                top.linkTo(parent.top)
            },
            false,
            true,
            onCloseClick = {
                coroutineScope.launch { onCancel() }
            },
        )
        LeafPageItemDivider(
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(header.bottom)
            }
        )
        // The list is anchored between the divider and the bottom bar. Its height is fitted to
        // that gap, so only the list scrolls while the header and button stay fixed.
        ProductDetailContentList(
            modifier = Modifier.constrainAs(list) {
                top.linkTo(divider.bottom)
                bottom.linkTo(bottomBar.top)
                height = Dimension.fillToConstraints
            },
            title = title,
            price = price,
            description = description,
            optionalItems = optionalItems,
            toggleOptionalActionSelection = toggleOptionalActionSelection,
            onShowMoreClick = onShowMoreClick,
        )
        // Declared after the list, the shadow is drawn on top of it. Its bottom edge is anchored
        // at the bottom bar's top, so it sits over the list's lower edge.
        BoxInnerShadow(
            modifier = Modifier.constrainAs(shadow) {
                bottom.linkTo(bottomBar.top)
            }
        )

        // Pinned to the bottom of the layout; the list's bottom constraint depends on this
        // reference.
        BottomBar(
            modifier = Modifier.constrainAs(bottomBar) {
                bottom.linkTo(parent.bottom)
            },
            onSave = onSave,
        )
    }
}

@Composable
fun ProductDetailContentList(
    modifier: Modifier = Modifier,
    title: String,
    price: String?,
    description: String?,
    optionalItems: List<ProductOptionalActions>,
    toggleOptionalActionSelection: (String) -> Unit,
    onShowMoreClick: (String) -> Unit = {},
) {
    // Five lazy items: the product info and the optional-items card, each surrounded by medium
    // spacers.
    LazyColumn(
        modifier = modifier.background(Color.Transparent),
        content = {
            item {
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
            }
            item {
                // ProductInfoItem returns a composable lambda that is invoked with this item
                // scope. A null price or description is passed on as an empty string.
                ProductInfoItem(title, price.orEmpty(), description.orEmpty(), onShowMoreClick)(this)
            }
            item {
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
            }
            item {
                OptionalItemsCard(optionalItems, toggleOptionalActionSelection)
            }
            item {
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
            }
        }
    )
}

@Composable
internal fun OptionalItemsCard(
    optionalItems: List<ProductOptionalActions>,
    toggleOptionalActionSelection: (String) -> Unit
) {
    // A plain Column rather than lazy items, so every optional extra is composed within one
    // LazyColumn item and scrolls as a single block. With an empty list, only the header and the
    // description text appear.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BookingItemHeader(stringResource(R.string.mystar_leafpage_oab_service_details_modal_optional_items_label))
        Body1(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(AppTheme.dimensions.paddingDefault),
            text = stringResource(R.string.mystar_leafpage_oab_service_details_modal_optional_items_description),
        )
        // Each row gets the same toggle callback and identifies itself by its id.
        for (optionalItem in optionalItems) {
            BookingOptionalActionItem(optionalItem, toggleOptionalActionSelection)
        }
    }
}

/**
 * One extra shown as a checkbox with its title on the left and its price right-aligned on the
 * right.
 */
@Composable
fun BookingOptionalActionItem(
    optionalAction: ProductOptionalActions,
    toggleOptionalActionSelection: (String) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault,
                    top = 0.dp,
                    bottom = AppTheme.dimensions.paddingMedium,
                ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The 0.6 and 0.4 weights split the row width between the checkbox and the price after
        // padding.
        Row(
            modifier = Modifier.weight(0.6f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Checked state comes only from optionalAction.selected. The new value passed to
            // onCheckedChange is ignored, and the state is flipped through the id-based toggle
            // instead.
            MyStarCheckBox(
                text = optionalAction.title,
                modifier = Modifier.fillMaxWidth(),
                checked = optionalAction.selected,
                onCheckedChange = {
                    toggleOptionalActionSelection(optionalAction.id)
                }
            )
        }
        Body1(
            modifier = Modifier
                .weight(0.4f)
                .padding(start = AppTheme.dimensions.paddingSmall, end = 0.dp, top = 0.dp, bottom = 0.dp),
            text = optionalAction.price,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Full-width primary button whose label defaults to the "select service" string. It forwards
 * clicks to onSave.
 */
@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    label: String = stringResource(R.string.mystar_leafpage_oab_service_details_modal_button_select_service_label),
    onSave: () -> Unit
) {
    Column(
        modifier = modifier.padding(
            start = AppTheme.dimensions.paddingMedium,
            top = AppTheme.dimensions.paddingSmall,
            end = AppTheme.dimensions.paddingMedium,
            bottom = AppTheme.dimensions.paddingSmall
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MyStarPrimaryButton(
            text = label,
            onClick = { onSave() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = AppTheme.dimensions.paddingSmall,
                    end = 0.dp,
                    bottom = 0.dp
                )
        )
    }
}

@MyStarPreview
@Composable
private fun ProductDetailModalPreview() {
    AppTheme {

    }
}

/**
 * List pane of the scaffold. It renders ProductDetailContent and turns a "show more" value into
 * navigation to the detail pane.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
internal fun ProductDetailPane(
    scope: ThreePaneScaffoldScope,
    navigator: ThreePaneScaffoldNavigator<Any>,
    modalTitle: String,
    title: String,
    price: String?,
    description: String?,
    optionalItems: List<ProductOptionalActions>,
    onSave: () -> Unit,
    onCancel: () -> Unit,
    toggleOptionalActionSelection: (String) -> Unit,
){
    // AnimatedPane is an extension on ThreePaneScaffoldScope, so the scaffold's scope has to be
    // the receiver here.
    with(scope) {
        AnimatedPane {
            // The string given to onShowMoreClick becomes the content of the Detail destination,
            // which is how ReadMorePane receives the text.
            ProductDetailContent(
                modalTitle = modalTitle,
                title = title,
                price = price,
                description = description,
                optionalItems = optionalItems,
                onSave = onSave,
                onCancel = onCancel,
                toggleOptionalActionSelection = toggleOptionalActionSelection,
                onShowMoreClick = { value ->
                    navigator.navigateTo(
                        ListDetailPaneScaffoldRole.Detail,
                        value
                    )
                }
            )
        }
    }
}

/**
 * Detail pane. It shows the text carried by the current destination in a sub-page layout.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
internal fun ReadMorePane(
    scope: ThreePaneScaffoldScope,
    navigator: ThreePaneScaffoldNavigator<Any>
){
    // The content is typed Any, so it is cast to String. If there is no destination or the content
    // is not a String, the pane renders nothing.
    with(scope) {
        AnimatedPane {
            (navigator.currentDestination?.content as? String).let { value ->
                if (value != null) {
                    // Closing navigates back to the List role with the same value, rather than
                    // popping, so the list pane is shown again.
                    ReadMoreContent(
                        modalTitle = stringResource(R.string.mystar_leafpage_oab_service_description_modal_title_label),
                        description = withoutHtmlTags(value),
                        isSubLeafPage = true,
                        onCancel = {
                            navigator.navigateTo(
                                ListDetailPaneScaffoldRole.List,
                                value
                            )
                        }
                    )
                }
            }
        }
    }
}

@MyStarPreview
@Composable
private fun ProductDetailPreview() {
    AppTheme {

    }
}
