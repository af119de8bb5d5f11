/*
 * Shows a service's details in a bottom sheet: an image pager on top, then headline and HTML
 * description blocks, all in one vertically scrolling column. ServiceDescriptionPage reads page
 * state from a Koin view model and passes it to LeafPage, which builds ServiceDescriptionContent
 * from the ServiceMaster. The pager and the descriptions block each get a callback that stores a
 * FocusRequester in remembered state, and those requesters go back into LeafPage as its first and
 * last focus items. The scroll state made in ServiceDescriptionContent is shared with the
 * descriptions block so that keyboard scrolling moves the whole column.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.services

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtatia.sdk.ecommerce.models.product.Description
import com.ixtatia.sdk.ecommerce.models.product.Media
import com.ixtatia.sdk.ecommerce.models.product.MediaInformation
import com.ixtatia.sdk.ecommerce.models.product.ServiceMaster
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.HtmlText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitPageIndicator
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.PreviewableSubcomposeAsyncImage
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.contentFirstItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.contentLastItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardPageSwitch
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardScroll
import com.ixtatia.sdk.ecommerce.utils.orDefault
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import org.koin.compose.viewmodel.koinViewModel

/**
 * Image carousel for a service. The whole pager is a single keyboard-focusable target that also
 * registers itself through setFirstFocusItem.
 */
@Composable
internal fun LeafPageImagePager(
    setFirstFocusItem: (FocusRequester) -> Unit,
    service: ServiceMaster
) {
    Column {
        // The page count comes from a lambda, so it is re-read on each use. A null
        // mediaInformation or a null image list gives zero pages.
        val pagerState = rememberPagerState(
            pageCount = { service.mediaInformation?.images?.size ?: 0 })
        // The same interaction source goes to keyboardFocusable and collectIsFocusedAsState, so
        // isFocused follows the pager's own focus and drives the border passed to getFocusBorder.
        val source = remember { MutableInteractionSource() }
        val isFocused by source.collectIsFocusedAsState()
        val modifier = Modifier
            .keyboardPageSwitch(pagerState)
            .contentFirstItemFocus(setFirstFocusItem)
            .keyboardFocusable(
                interactionSource = source
            )
        HorizontalPager(
            state = pagerState,
            modifier = modifier.getFocusBorder(
                isFocused,
                (-2).dp,
                (-2).dp,
                (-2).dp,
                MBUnit_x0
            )
        ) { page ->
            val image = service.mediaInformation?.images?.get(page)
            // Falls back to a fixed description when the image entry or its altText is null, so
            // the image always has some content description.
            val altText = image?.altText ?: "product image"

            // The error slot is empty, so a failed load draws nothing in its place.
            PreviewableSubcomposeAsyncImage(
                model = image?.url,
                contentDescription = altText,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.78f)
                    .addIdForUiTests(testTag = "service_description_page_image"),
                error = {},
                drawableRes = R.drawable.pdp_gallery_datavolume
            )
        }
        // The indicator is shown only for two or more images. For example, one image gives count 1
        // and no indicator, and a null list gives 0 through orDefault.
        val count = service.mediaInformation?.images?.size.orDefault(0)
        if (count > 1) {
            DesignKitPageIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp)
            )
        }
    }
}

/**
 * Renders every Description entry of the service inside one focusable column. That column is both
 * the last focus item and the element that handles keyboard scrolling.
 */
@Composable
internal fun LeafPageServiceDescriptions(
    setLastFocusItem: (FocusRequester) -> Unit,
    scrollStateLeafPage: ScrollState,
    service: ServiceMaster,
    modifier: Modifier = Modifier
) {
    val source = remember { MutableInteractionSource() }
    val isFocused by source.collectIsFocusedAsState()
    // The chain builds on the caller's modifier, which carries the horizontal padding.
    // keyboardScroll gets the parent's scroll state because this column does not scroll by itself.
    val descModifier = modifier
        .keyboardScroll(
            scrollStateLeafPage = scrollStateLeafPage
        )
        .contentLastItemFocus(setLastFocusItem)
        .keyboardFocusable(
            interactionSource = source
        ).getFocusBorder(isFocused, MBUnit_x2_5)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = descModifier,
    ) {
        // A null description list leaves the column empty, but it stays focusable.
        service.description?.forEach { description ->
            // more than one scenario
            // scenario1: headline, description -> HTML
            // scenario2: headline only
            // scenario3: description -> HTML only
            description.headline?.let { headline ->
                if (headline.isNotBlank()) {
                    // scenario 1 & 2
                    Text(
                        text = headline,
                        modifier =
                        Modifier
                            .focusable(false)
                            .addIdForUiTests("service_description_page_headline"),
                        style = EcomThemeProvider.typography.mbSubHeadline2Text,
                    )
                    // The spacer is added only with a non-blank headline, so a blank or null
                    // headline adds no gap.
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
            description.description?.let { descriptionHtml ->
                // scenario 1 & 3
                if (descriptionHtml.isNotBlank()) {
                    // Like the headline, the text is marked non-focusable so that focus stops on
                    // the surrounding column and not on each block.
                    HtmlText(
                        htmlString = descriptionHtml,
                        modifier =
                        Modifier
                            .focusable(false)
                            .addIdForUiTests("service_description_page_text"),
                        textStyle = EcomThemeProvider.typography.mbBodyText,
                        linkStyle = SpanStyle(
                            color = EcomThemeProvider.colorScheme.grey0,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                    // A blank or null description adds neither text nor its 20 dp gap. A
                    // headline-only entry ends with just the 12 dp spacer.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}

@Composable
internal fun ServiceDescriptionContent(
    setFirstFocusItem: (FocusRequester) -> Unit,
    setLastFocusItem: (FocusRequester) -> Unit,
    serviceMaster: ServiceMaster
) {
    // Created here and handed down, so the column's verticalScroll and the descriptions'
    // keyboardScroll act on the same state.
    val scrollState = rememberScrollState()
    // focusGroup groups the pager and the descriptions for focus traversal inside the scrolling
    // column.
    val modifier = Modifier.verticalScroll(scrollState).focusGroup()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        LeafPageImagePager(
            setFirstFocusItem = setFirstFocusItem,
            service = serviceMaster
        )
        // Fixed gap between the pager, with its optional indicator, and the text blocks.
        Spacer(modifier = Modifier.height(20.dp))
        LeafPageServiceDescriptions(
            setLastFocusItem = setLastFocusItem,
            scrollStateLeafPage = scrollState,
            service = serviceMaster,
            modifier = Modifier.padding(horizontal = EcomThemeProvider.dimensions.globalPadding)
        )
    }
}

@Composable
internal fun ServiceDescriptionPage(
    closeBottomSheet: () -> Unit,
) {
    // The system back press closes the sheet through the same callback that LeafPage receives.
    BackHandler(onBack = closeBottomSheet)
    // The view model is resolved through Koin, so it must be registered in the Koin graph.
    val descriptionViewModel: ServiceDescriptionViewModel = koinViewModel()
    val pageUiState = descriptionViewModel.pageUiStateFlow.collectAsStateWithLifecycle().value
    // Both stay null until the content composes and calls the setters. Updating them recomposes
    // this page with the new requesters.
    var firstItemFocus by remember { mutableStateOf<FocusRequester?>(null) }
    var lastItemFocus by remember { mutableStateOf<FocusRequester?>(null) }
    // Empty for every state except Content, through the serviceName extension below.
    val serviceName = pageUiState.serviceName
    LeafPage(
        serviceName,
        contentPadding = 0.dp,
        closeBottomSheet = closeBottomSheet,
        pageUiState = pageUiState,
        firstItemFocus = firstItemFocus,
        lastItemFocus = lastItemFocus
    ) { serviceMaster ->
        ServiceDescriptionContent(
            setFirstFocusItem = { firstItemFocus = it },
            setLastFocusItem = { lastItemFocus = it },
            serviceMaster = serviceMaster
        )
    }
}

/**
 * Renders ServiceDescriptionContent directly, without the view model or LeafPage, using a service
 * with one headline-and-text description and two mock images so the page indicator shows.
 */
@Composable
internal fun ServiceDescriptionPagePreview() {
    val description = Description(
        headline = "Everything just as you like it.",
        description = "Simply use the Personalization function so everything in your vehicle is set to your preference. You can use it to add your individual profile to store preferred vehicle settings (depending on model availability) such as color settings for the ambient lighting. You can store these personal settings in your vehicle under Settings and use them any time.",
    )
    // Two images make count 2 in LeafPageImagePager, which is above 1, so the indicator branch is
    // drawn.
    val mediaInformation =
        MediaInformation(
            icon = null,
            productTeaserImage = null,
            images = listOf(
                Media.mockImage("https://media.example/preview/image.jpg"),
                Media.mockImage("https://media.example/preview/image.jpg"),
            )
        )
    val service = ServiceMaster(
        serviceMasterId = "70", name = "Personalization",
        description = listOf(description),
        mediaInformation = mediaInformation
    )

    // No-op focus setters are passed because the preview has no LeafPage to take the requesters.
    EcomPreview(backgroundColor = { EcomThemeProvider.colorScheme.surface2 }) {
        ServiceDescriptionContent(
            setFirstFocusItem = {},
            setLastFocusItem = {},
            serviceMaster = service
        )
    }
}

/**
 * Title for LeafPage. Content yields the service's name, and all loading and error states yield an
 * empty string. The when covers each subtype with no else branch, so a new PageUiState subtype
 * will not compile here until it is listed.
 */
internal val PageUiState<ServiceMaster>.serviceName: String
    get() = when (this) {
        is PageUiState.Content -> contentState.name
        is PageUiState.MinorError,
        is PageUiState.MajorError,
        is PageUiState.FullLoading,
        is PageUiState.ComponentsLoading -> ""
    }
