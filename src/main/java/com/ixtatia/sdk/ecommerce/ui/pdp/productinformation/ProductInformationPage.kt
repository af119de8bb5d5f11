/*
 * Renders the product information page of a bottom sheet. ProductInformationPage gets its view
 * model from Koin, collects its page state, and gives the loaded items to LeafPage, which shows
 * them through ProductInformationContent. Each item becomes a title plus either a clickable
 * annotated text or a linkified plain text. The first and last focusable items pass their
 * FocusRequester up through callbacks, and the page keeps them in remembered state and hands them
 * to LeafPage as firstItemFocus and lastItemFocus.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.productinformation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.LinkifyText
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.contentFirstItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.contentLastItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import org.koin.compose.viewmodel.koinViewModel

/**
 * Shows one annotated body text as a focusable, clickable line. The focus modifier depends on
 * position: index 0 with more items after it registers as the first item, and the last item
 * registers as the last. Any other item gets FocusRequester.Default. For a one-item list, index 0
 * is also last, so only setLastFocusItem is called and the first-item slot stays unset.
 */
@Composable
internal fun AnnotatedStringText(
    string: AnnotatedString,
    index: Int,
    isLast: Boolean,
    setFirstFocusItem: (FocusRequester) -> Unit,
    setLastFocusItem: (FocusRequester) -> Unit,
    openProviderIdentDetailsPage: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    // One interaction source is shared by keyboardFocusable, clickable and the focus state below.
    // This lets the border follow the same focus that the click handling uses.
    val interactionSource = remember { MutableInteractionSource() }
    // Read on each recomposition to switch getFocusBorder on and off.
    val isFocused = interactionSource.collectIsFocusedAsState()

    Text(
        text = string,
        modifier =
            Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .then(if (index == 0 && !isLast) Modifier.contentFirstItemFocus(setFirstFocusItem) else if (isLast) Modifier.contentLastItemFocus(setLastFocusItem) else Modifier.focusRequester(FocusRequester.Default))
                .keyboardFocusable(interactionSource = interactionSource)
                .getFocusBorder(isFocused.value)
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Annotations are searched over the whole text range on each click, not at the
                    // clicked character. Any tagged span anywhere in the text therefore decides
                    // what a click does.
                    val providerIdentTag =
                        string.getStringAnnotations(tag = "provider://foobar", 0, string.length)
                    val urlAnnotations = string.getStringAnnotations(tag = "revocation_url", 0, string.length)

                    // A provider tag takes precedence over a URL. If both tags are present, only
                    // the details page opens.
                    if (string.isNotEmpty() && providerIdentTag.isNotEmpty()) {
                        openProviderIdentDetailsPage()
                    } else if (urlAnnotations.isNotEmpty()) {
                        // Only the first revocation_url annotation is opened. With neither tag
                        // present, the click does nothing.
                        uriHandler.openUri(urlAnnotations[0].item)
                    }
                },
        style = EcomThemeProvider.typography.mbBodyText,
    )
}

@Composable
internal fun ProductInformationContent(
    productInformationList: List<ProductInformationItem>,
    setFirstFocusItem: (FocusRequester) -> Unit,
    setLastFocusItem: (FocusRequester) -> Unit,
    openProviderIdentDetailsPage: () -> Unit,
) {
    // Items are laid out lazily, so an item's focus callback runs only once that item has been
    // composed.
    LazyColumn(modifier = Modifier.padding(top = 32.dp).fillMaxSize()) {
        // The index and isLast values sent to each row decide which row reports itself as the
        // first or last focus target.
        itemsIndexed(productInformationList) { index, productInformation ->
            ProductInformationView(
                productInformation = productInformation,
                index = index,
                isLast = index == productInformationList.lastIndex,
                setFirstFocusItem = setFirstFocusItem,
                setLastFocusItem = setLastFocusItem,
                openProviderIdentDetailsPage,
            )
        }
    }
}

@Suppress("LongMethod")
@Composable
public fun ProductInformationPage(
    openProviderIdentDetailsPage: () -> Unit,
    closeBottomSheet: () -> Unit,
) {
    // The view model is resolved through Koin's Compose integration. The page state is collected
    // only while the lifecycle is active.
    val viewModel = koinViewModel<ProductInformationViewModel>()
    val pageUiState by viewModel.pageUiStateFlow.collectAsStateWithLifecycle()
    // Both slots stay null until a row composes and reports its requester. They are held across
    // recompositions so LeafPage receives the latest values.
    val firstItemFocus = remember { mutableStateOf<FocusRequester?>(null) }
    val lastItemFocus = remember { mutableStateOf<FocusRequester?>(null) }
    // LeafPage is given the page state. Its content lambda receives the item list that
    // ProductInformationContent renders.
    LeafPage(
        title = localizedText("productInformation_pageTitle").value,
        pageUiState = pageUiState,
        closeBottomSheet = closeBottomSheet,
        firstItemFocus = firstItemFocus.value,
        lastItemFocus = lastItemFocus.value,
    ) { productInformationItems ->
        ProductInformationContent(
            productInformationList = productInformationItems,
            setFirstFocusItem = { firstItemFocus.value = it },
            setLastFocusItem = { lastItemFocus.value = it },
            openProviderIdentDetailsPage,
        )
    }
}

@Composable
internal fun ProductInformationView(
    productInformation: ProductInformationItem,
    index: Int,
    isLast: Boolean,
    setFirstFocusItem: (FocusRequester) -> Unit,
    setLastFocusItem: (FocusRequester) -> Unit,
    openProviderIdentDetailsPage: () -> Unit,
) {
    // This interaction source is used only by the LinkifyText branch; AnnotatedStringText creates
    // its own.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()

    Column(
        Modifier.padding(bottom = 20.dp).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = productInformation.title,
            modifier = Modifier.fillMaxWidth(),
            style = EcomThemeProvider.typography.mbSubHeadline2Text,
        )
        // An AnnotatedString content keeps its annotations and click handling. Any other value is
        // shown through its toString() with link detection, and it uses the same position-based
        // focus rule as AnnotatedStringText.
        when (val content = productInformation.content) {
            is AnnotatedString ->
                AnnotatedStringText(
                    string = content,
                    index = index,
                    isLast = isLast,
                    setFirstFocusItem = setFirstFocusItem,
                    setLastFocusItem = setLastFocusItem,
                    openProviderIdentDetailsPage,
                )

            else ->
                LinkifyText(
                    text = productInformation.content.toString(),
                    colorScheme = EcomThemeProvider.colorScheme.contrast,
                    style = EcomThemeProvider.typography.mbBodyText,
                    modifier =
                        Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                            .then(if (index == 0 && !isLast) Modifier.contentFirstItemFocus(setFirstFocusItem) else if (isLast) Modifier.contentLastItemFocus(setLastFocusItem) else Modifier.focusRequester(FocusRequester.Default))
                            .keyboardFocusable(interactionSource = interactionSource)
                            .getFocusBorder(isFocused.value),
                )
        }
    }
}
