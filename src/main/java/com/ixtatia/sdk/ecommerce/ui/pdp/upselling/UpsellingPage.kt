/*
 * Builds the upselling bottom-sheet page in Compose. UpsellingPage gets an UpsellingViewModel
 * through Koin from the current ViewModelStoreOwner, collects its UI state, and passes that state
 * to UpsellingLeafPage together with the view model as its SubPageNavigation. UpsellingLeafPage
 * reads a sub-page index from the navigation flow, sends both system back and the LeafPage close
 * action through one onBack lambda, and draws the slides inside LeafPage. UpsellingContent lays
 * out an info box, a headline and up to two service tables, with a sticky button under the
 * scrolling area. Focus requester holders are kept as state and given to LeafPage as its first and
 * last focus targets.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil3.compose.AsyncImage
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedTextPlural
import com.ixtatia.sdk.ecommerce.models.product.Media
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.ExpandableContent
import com.ixtatia.sdk.ecommerce.ui.components.ExpandableHeader
import com.ixtatia.sdk.ecommerce.ui.components.InfoBox
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.components.StickyPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.withNoTrim
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.contentFirstItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.contentLastItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import org.koin.compose.viewmodel.koinViewModel

/**
 * Draws one table row in three columns: the name with an optional icon in the left half, the old
 * term from 50% to 75% of the width, and the new term in the last quarter. ItemsContent uses the
 * same composable for the column-title row and for each service row, so titles and values line up.
 */
@Composable
fun UpsellingItem(
    icon: Media?,
    name: String,
    oldTermText: String?,
    newTermText: String,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // Guidelines splitting the row into name, old term and new term columns
        val oldTermStart = createGuidelineFromStart(0.5f)
        val newTermStart = createGuidelineFromStart(0.75f)
        val (nameRef, oldTermRef, newTermRef) = createRefs()
        Row(
            modifier = Modifier.constrainAs(nameRef) {
                start.linkTo(parent.start)
                end.linkTo(oldTermStart)
                // fillToConstraints makes the name cell take exactly the span up to the 50%
                // guideline. A long name then wraps instead of running into the term columns.
                width = Dimension.fillToConstraints
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With no icon, nothing is drawn here and the name's start padding drops to 0dp. The
            // header row passes null, so its title starts right at the column edge.
            if (icon != null) {
                // The image shows the preview drawable while it loads and is tinted grey0. A fixed
                // description is used when the media has no altText.
                AsyncImage(
                    model = icon.url,
                    contentDescription = icon.altText
                        ?: "service icon image",
                    modifier = Modifier
                        .size(24.dp)
                        .addIdForUiTests("pdp_included_service_master_icon"),
                    placeholder = painterResource(id = R.drawable.ic_service_preview),
                    colorFilter = ColorFilter.tint(EcomThemeProvider.colorScheme.grey0)
                )
            }
            Text(
                name, modifier = Modifier.padding(start = if (icon == null) 0.dp else 8.dp),
                style = EcomThemeProvider.typography.mbBody2Text.withNoTrim()
            )
        }
        // A null old term is drawn as an empty string. The column keeps its guideline-defined
        // width, so the new term still starts at 75%.
        Text(
            oldTermText ?: "",
            modifier = Modifier.constrainAs(oldTermRef) {
                start.linkTo(oldTermStart)
                end.linkTo(newTermStart)
                width = Dimension.fillToConstraints
            },
            style = EcomThemeProvider.typography.mbBody2Text.withNoTrim(),
            color = EcomThemeProvider.colorScheme.grey2_Alpha
        )
        Text(
            newTermText, modifier = Modifier.constrainAs(newTermRef) {
                start.linkTo(newTermStart)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }, color = EcomThemeProvider.colorScheme.grey2_Alpha,
            style = EcomThemeProvider.typography.mbBody2Text.withNoTrim()
        )
    }
}

/**
 * Maps the fields of UpsellingItemUIState onto the parameter form of UpsellingItem; the modifier
 * is passed through unchanged.
 */
@Composable
internal fun UpsellingItem(itemUIState: UpsellingItemUIState, modifier: Modifier = Modifier) {
    UpsellingItem(
        icon = itemUIState.serviceIcon,
        name = itemUIState.serviceName,
        oldTermText = itemUIState.oldTermText,
        newTermText = itemUIState.newTermText,
        modifier = modifier
    )
}

/**
 * Draws the column-title row, then a divider, then each item with 16dp vertical padding. Dividers
 * go only between items, never after the last one.
 */
@Composable
internal fun ItemsContent(itemsUiState: UpsellingItemsUiState) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UpsellingItem(
            name = localizedText("upselling_leafpage_licenses_table_name_header").value,
            oldTermText = if (itemsUiState.showOldTerm) localizedText("upselling_leafpage_licenses_table_current_term_header").value else "",
            newTermText = localizedText("upselling_leafpage_licenses_table_new_term_header").value,
            icon = null,
            modifier = Modifier.padding(top = if (itemsUiState.showHeadline) 8.dp else 16.dp)
        )
        DesignKitDivider(modifier = Modifier.padding(top = 16.dp))
        itemsUiState.items.forEachIndexed { index, item ->
            UpsellingItem(
                itemUIState = item,
                modifier = Modifier.padding(vertical = 16.dp)
            )
            // With 3 items, index 0 and 1 satisfy index < 2 and get a divider, while index 2 does
            // not. With 0 or 1 items, no item divider is drawn.
            if (index < itemsUiState.items.size - 1) DesignKitDivider()
        }
    }
}

/**
 * A full-width header row that toggles a table. The keyboardFocusable and clickable modifiers
 * share one interactionSource, so the collected focus state drives the focus border; indication is
 * null, so no ripple is drawn.
 */
@Composable
fun ItemsHeader(onClick: () -> Unit, headLine: String, rotation: Float, modifier: Modifier = Modifier) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val clickableModifier = modifier
        .fillMaxWidth()
        .keyboardFocusable(interactionSource = interactionSource)
        .getFocusBorder(isFocused)
        .clickable(indication = null, interactionSource = interactionSource, onClick = onClick)
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = clickableModifier.padding(vertical = 16.dp)
    ) {
        DesignKitText(
            headLine, style = MBTextStyle.BUTTON2, modifier = Modifier
                .padding(vertical = 4.dp)
                .weight(1f)
                .align(Alignment.CenterVertically)
        )
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_down_24dp),
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp)
                .align(Alignment.Top)
                .rotate(rotation),
            contentDescription = "arrow",
            colorFilter = ColorFilter.tint(EcomThemeProvider.colorScheme.contrast)
        )
    }
}

/**
 * The expanded flag lives in this composable and starts collapsed. Without a headline, no header
 * is drawn and the content is always visible. With a headline, clicking the header flips the flag.
 */
@Composable
internal fun UpsellingItems(state: UpsellingItemsUiState) {
    // The flag is kept only through remember, so it resets to collapsed whenever this table leaves
    // composition.
    val isExpanded = remember { mutableStateOf(false) }
    if (state.showHeadline) ExpandableHeader(
        visible = isExpanded.value,
        headerContent = { rotation ->
            ItemsHeader(
                onClick = { isExpanded.value = !isExpanded.value },
                headLine = state.headLine,
                rotation = rotation
            )
        }
    )
    ExpandableContent(
        visible = isExpanded.value || !state.showHeadline,
        content = { ItemsContent(state) }
    )
}

/**
 * Puts a scrolling column of content above a StickyPrimaryButton on a surface1 background. The
 * first and last focus callbacks are attached to the info box and the button.
 */
@Composable
internal fun UpsellingContent(
    state: UpsellingContentUiState,
    onClick: () -> Unit,
    onInfoBoxClick: (upsellingEmail: String) -> Unit,
    onFirstItemFocus: (FocusRequester) -> Unit,
    onLastItemFocus: (FocusRequester) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(EcomThemeProvider.colorScheme.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The scroll state is created outside the inner column so that StickyPrimaryButton can
        // read the same state the content scrolls with.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize()
                .padding(horizontal = EcomThemeProvider.dimensions.globalPadding)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            InfoBox(
                infoBoxState = InfoBoxState.Upselling(state.infoBoxContent, onInfoBoxClick),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .contentFirstItemFocus(onFirstItemFocus)
            )
            DesignKitText(
                localizedTextPlural(
                    "upselling_leafpage_licenses_headline",
                    state.serviceCount,
                    state.productName,
                    state.serviceCount
                ).value,
                style = MBTextStyle.SUBTITLE2,
                modifier = Modifier.padding(top = 32.dp)
            )
            DesignKitDivider(modifier = Modifier.padding(top = 16.dp))
            UpsellingItems(state.purchasedItems)
            // The purchased table is always drawn, even with no items. The available table and its
            // divider appear only when it has at least one item.
            if (!state.availableItems.items.isEmpty()) {
                DesignKitDivider()
                UpsellingItems(state.availableItems)
            }
        }
        StickyPrimaryButton(
            scrollState = scrollState,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().contentLastItemFocus(onLastItemFocus)
        )
    }
}

/**
 * Hosts the sub-pages in LeafPage. The title and icon follow the current index, and back or close
 * steps through the sub-pages before closing the sheet.
 */
@Composable
internal fun UpsellingLeafPage(
    uiState: UpsellingPageUiState,
    closeBottomSheet: () -> Unit,
    openCheckout: () -> Unit,
    openLegalPage: (url: String) -> Unit,
    subPageNavigation: SubPageNavigation,
    trackOpenCheckout: () -> Unit,
    trackLegalLink: (url: String) -> Unit
) {
    val indexState = subPageNavigation.indexFlow.collectAsState()
    val footerFirstItemFocusRequester = remember { mutableStateOf<FocusRequester?>(null) }
    val contentLastItemFocusRequester = remember { mutableStateOf<FocusRequester?>(null) }
    val context = LocalContext.current
    // At index 0 or below, back resets the index and closes the sheet; otherwise it steps back
    // one. Example: index 2 goes to 1, then to 0, then the sheet closes. The lambda reads
    // indexState.value when it runs, so it always sees the current index.
    val onBack = remember(subPageNavigation, indexState, closeBottomSheet) {
        {
            if (indexState.value <= 0) {
                subPageNavigation.resetIndex()
                closeBottomSheet()
            } else {
                subPageNavigation.decreaseIndex()
            }
        }
    }
    // Wrapped and remembered against onBack, so BackHandler gets the same callback until onBack
    // changes.
    val backHandlerCallback: () -> Unit = remember(onBack) { { onBack() } }
    BackHandler(onBack = backHandlerCallback)
    // LeafPage's close action is onBack, so on a deeper sub-page it goes back one step instead of
    // closing the sheet.
    LeafPage(
        title = uiState.getTitle(indexState.value),
        pageUiState = uiState.pageUiState,
        icon = if (indexState.value == 0) null else R.drawable.ic_arrow_right_24dp,
        iconRotation = 180f,
        modifier = Modifier.fillMaxSize(),
        contentPadding = 0.dp,
        closeBottomSheet = onBack,
        firstItemFocus = footerFirstItemFocusRequester.value,
        lastItemFocus = contentLastItemFocusRequester.value,
        content = {
            UpsellingLeafPageSlides(
                it, indexState, subPageNavigation, trackOpenCheckout, openCheckout, trackLegalLink, context,
                openLegalPage, footerFirstItemFocusRequester, contentLastItemFocusRequester
            )
        }
    )
}

/**
 * Public entry point. It wires the view model's state, navigation and tracking into
 * UpsellingLeafPage, and the caller supplies the sheet, checkout and legal-page actions.
 */
@Composable
fun UpsellingPage(
    closeBottomSheet: () -> Unit, openCheckout: () -> Unit, openLegalPage: (url: String) -> Unit,
) {
    // Throws IllegalStateException when no ViewModelStoreOwner is provided, because the view model
    // is scoped to this owner.
    val owner = LocalViewModelStoreOwner.current.let {
        if (it == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        else it
    }
    val viewModel = koinViewModel<UpsellingViewModel>(viewModelStoreOwner = owner)
    val uiState = viewModel.uiStateFlow.collectAsState().value
    // Remembered against the view model, so the tracking callbacks keep the same identity across
    // recompositions.
    val trackOpenCheckout = remember(viewModel) { viewModel::trackOpenCheckout }
    val trackLegalLink: (String) -> Unit = remember(viewModel) { { viewModel.trackLegalLinkClicked(it) } }
    UpsellingLeafPage(
        uiState = uiState,
        closeBottomSheet = closeBottomSheet,
        openCheckout = openCheckout,
        subPageNavigation = viewModel,
        openLegalPage = openLegalPage,
        trackOpenCheckout = trackOpenCheckout, trackLegalLink = trackLegalLink
    )
}
