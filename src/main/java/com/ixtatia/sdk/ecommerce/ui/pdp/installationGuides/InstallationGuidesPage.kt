/*
 * Shows the installation guide files in a bottom-sheet page and opens a guide's URL when it is
 * tapped. InstallationGuidesPage gets the page state from a view model injected by Koin and passes
 * it to LeafPage, whose content lambda renders InstallationGuidesContent. That list builds one
 * InstallationGuideContent row per guide. The rows pass the focus requesters of the first and last
 * entries back through callbacks into state held by the page, which hands them to LeafPage. Each
 * row draws a file icon, with a bundled fallback, beside the guide name and file details.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.installationGuides

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.SubcomposeAsyncImage
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.contentFirstItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.contentLastItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.branovex.mbuidesignkit.ui.theme.CommonDp_3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import org.koin.compose.viewmodel.koinViewModel

/**
 * closeBottomSheet is only passed on to LeafPage and is never called here.
 */
@Composable
internal fun InstallationGuidesPage(closeBottomSheet: () -> Unit) {
    val viewModel: InstallationGuidesViewModel = koinViewModel()
    val pageUiState by viewModel.pageUiStateFlow.collectAsStateWithLifecycle()
    // Both start as null and are filled only when the rows compose and call the setters. remember
    // keeps them across recompositions, so LeafPage receives the same requesters each time.
    var firstItemFocus by remember { mutableStateOf<FocusRequester?>(null) }
    var lastItemFocus by remember { mutableStateOf<FocusRequester?>(null) }

    // The content lambda gets the guide list from LeafPage, so rows are built only from what
    // LeafPage hands over for the current pageUiState.
    LeafPage(
        title = localizedText("installation_guide_title").value,
        pageUiState = pageUiState,
        closeBottomSheet = closeBottomSheet,
        firstItemFocus = firstItemFocus,
        lastItemFocus = lastItemFocus
    ) { installationGuideUiStates ->
        InstallationGuidesContent(
            setFirstFocusItem = { firstItemFocus = it },
            setLastFocusItem = { lastItemFocus = it },
            installationGuideUiStates = installationGuideUiStates
        )
    }
}

@Composable
internal fun InstallationGuidesContent(
    setFirstFocusItem: (FocusRequester) -> Unit,
    setLastFocusItem: (FocusRequester) -> Unit,
    installationGuideUiStates: List<InstallationGuideUiState>
) {
    LazyColumn(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 20.dp)
            .fillMaxWidth()
    ) {
        item {
            DesignKitText(
                text = localizedText(key = "installation_info_heading").value,
                modifier = Modifier.padding(bottom = 16.dp)
            )
        }
        // lastItem compares the index against the list size. With three guides, index 2 is the
        // last item; with one guide, index 0 is both first and last.
        itemsIndexed(installationGuideUiStates) { index, installationGuideUiState ->
            InstallationGuideContent(
                setFirstFocusItem = setFirstFocusItem,
                setLastFocusItem = setLastFocusItem,
                installationGuideUiState = installationGuideUiState,
                index = index,
                lastItem = index == installationGuideUiStates.size - 1
            )
        }
    }
}

@Composable
internal fun InstallationGuideContent(
    setFirstFocusItem: (FocusRequester) -> Unit,
    setLastFocusItem: (FocusRequester) -> Unit,
    installationGuideUiState: InstallationGuideUiState,
    index: Int,
    lastItem: Boolean = false
) {
    val uriHandler = LocalUriHandler.current
    // keyboardFocusable, the focus-state collector and clickable all share this one interaction
    // source, so keyboard focus on the row drives the focus border drawn below.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The first row registers as the first focus item only when it is not also the last, and the
    // last row always registers as the last item. With a single guide only setLastFocusItem is
    // called, so firstItemFocus stays null. Middle rows use FocusRequester.Default. The last row
    // also gets 2.dp of bottom padding and a MBUnit_x0 corner radius instead of CommonDp_3. The
    // click has no ripple indication, so the focus border is the only visual feedback.
    Column(
        modifier = Modifier
            .padding(top = 16.dp, bottom = if (lastItem) 2.dp else 0.dp)
            .fillMaxWidth()
            .then(
                if (index == 0 && !lastItem)
                    Modifier.contentFirstItemFocus(
                        setFirstFocusItem = setFirstFocusItem
                    )
                else if (lastItem)
                    Modifier.contentLastItemFocus(
                        setLastFocusItem = setLastFocusItem
                    )
                else
                    Modifier.focusRequester(FocusRequester.Default)
            ).keyboardFocusable(interactionSource = interactionSource)
            .getFocusBorder(
                isFocused,
                cornerRadius = if (lastItem) MBUnit_x0 else CommonDp_3
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Tracking runs before the URI is opened, so the download is recorded even if
                // openUri throws.
                installationGuideUiState.trackDownload()
                uriHandler.openUri(installationGuideUiState.url)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first row has no divider, so dividers appear only between guides. Because the
        // divider sits inside the clickable Column, it is part of the tap area.
        if (index > 0)
            DesignKitDivider(modifier = Modifier.padding(bottom = 16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            FileIcon(installationGuideUiState.icon)
            FileData(
                name = installationGuideUiState.name,
                fileInfo = installationGuideUiState.fileInfo
            )
        }
    }
}

/**
 * Both branches use the same 24 by 24 dp modifier, so a missing or failed icon leaves the row
 * layout unchanged.
 */
@Composable
private fun FileIcon(
    icon: String?
) {
    val modifier = Modifier
        .height(24.dp)
        .width(24.dp)
    // A null icon skips loading entirely. An icon that fails to load falls back to the same
    // DefaultIcon through the error slot.
    if (icon == null)
        DefaultIcon(modifier)
    else
        SubcomposeAsyncImage(
            model = icon,
            modifier = modifier,
            contentDescription = "",
            error = {
                DefaultIcon(modifier)
            }
        )
}

@Composable
private fun DefaultIcon(modifier: Modifier = Modifier) {
    // This is the bundled file icon, tinted with the theme's contrast colour so it follows the
    // colour scheme.
    Image(
        painter = painterResource(R.drawable.ic_file_default),
        contentDescription = "",
        modifier = modifier,
        colorFilter = ColorFilter.tint(EcomThemeProvider.colorScheme.contrast)
    )
}

@Composable
private fun FileData(name: String, fileInfo: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The name is underlined and cut off with an ellipsis after two lines. Both texts share a
        // 16.dp start inset from the icon.
        DesignKitText(
            text = name,
            modifier = Modifier.padding(start = 16.dp),
            style = MBTextStyle.BODY,
            decoration = TextDecoration.Underline,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // fileInfo has no line limit and uses the grey2_Alpha colour instead of the default text
        // colour.
        DesignKitText(
            text = fileInfo,
            modifier = Modifier.padding(start = 16.dp),
            style = MBTextStyle.BODY,
            color = EcomThemeProvider.colorScheme.grey2_Alpha
        )
    }
}
