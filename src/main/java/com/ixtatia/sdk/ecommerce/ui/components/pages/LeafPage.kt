/*
 * Two deprecated page scaffolds for Jetpack Compose screens, plus previews that show them with
 * LoremIpsum text. LeafPage is sheet content: a header with a close icon, back handling, focus
 * requesters shared through composition locals, and a nested-scroll connection that claims
 * leftover vertical scroll. ToolbarPage puts a top app bar above the content on a coloured
 * Surface. Both hand their PageUiState to PageContent, which calls the caller's content lambda
 * with a value of type T.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.components.LeafPageHeader
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitTopAppBar
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.black_50_Alpha
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.R

/**
 * The previews cut the generated LoremIpsum text to this many characters with take, so every
 * preview shows the same amount of text.
 */
const val LOREM_IPSUM_LENGTH = 563

@Composable
@Preview
fun LeafPagePreview(
    @PreviewParameter(LoremIpsum::class) text: String,
) {
    // The background lambda paints the preview with surface2, so the leaf page is seen on a
    // sheet-like colour rather than the default.
    EcomPreview(
        backgroundColor = { EcomThemeProvider.colorScheme.surface2 },
    ) {
        LeafPage(
            title = "LeafPage",
            content = {
                Text(text = it)
            },
            pageUiState = PageUiState.Content(text.take(LOREM_IPSUM_LENGTH)),
            closeBottomSheet = {},
        )
    }
}

@Composable
@Preview
fun PageLeafPagePreview(
    @PreviewParameter(LoremIpsum::class) text: String,
) {
    // HalfExpanded makes the preview open with the sheet partly covering the ToolbarPage, so both
    // pages appear at once.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.HalfExpanded)
    EcomPreview {
        val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
        ModalBottomSheetLayout(
            sheetContent = {
                LeafPage(
                    title = "LeafPage",
                    content = {
                        Text(text = it)
                    },
                    pageUiState = PageUiState.Content(text.take(LOREM_IPSUM_LENGTH)),
                    closeBottomSheet = {},
                )
            },
            sheetShape = shape,
            sheetState = state,
            sheetBackgroundColor = EcomThemeProvider.colorScheme.surface1,
            scrimColor = EcomThemeProvider.colorScheme.black_50_Alpha,
        ) {
            ToolbarPage(
                title = "Lorem Ipsum",
                pageUiState = PageUiState.Content(text.take(LOREM_IPSUM_LENGTH)),
                content = {
                    Text(text = it)
                },
            )
        }
    }
}

/**
 *  LeafPage, use the [closeBottomSheet] callback to provide ability to close the current bottom sheet that is the parent of this page.
 *
 *  @param icon - is the drawable to display as a close button for this leafpage
 *  @param iconRotation - optional rotation of the menu icon in degrees.
 *  @param requester - [FocusRequester] set focus on close button for better accessibility
 *  @param firstItemFocus - optional [FocusRequester] provided for the first item of the content
 *  @param lastItemFocus - optional [FocusRequester] provided for the last item of the content
 */
@Deprecated(
    message = "Should be replaced for recomposing optimization",
    replaceWith = ReplaceWith("EcomLeafPage"),
)
/**
 * Callers own the sheet: this page never hides anything itself and only invokes closeBottomSheet,
 * from the header or from system back.
 */
@Composable
fun <T> LeafPage(
    title: String,
    pageUiState: PageUiState<T>,
    modifier: Modifier = Modifier,
    icon: Int? = R.drawable.ic_close,
    iconRotation: Float = 0f,
    contentModifier: Modifier = Modifier,
    contentPadding: Dp = EcomThemeProvider.dimensions.globalPadding,
    closeBottomSheet: () -> Unit,
    requester: FocusRequester = remember { FocusRequester() },
    firstItemFocus: FocusRequester? = null,
    lastItemFocus: FocusRequester? = null,
    content: @Composable (T) -> Unit,
) {
    // While this page is in composition, system back runs closeBottomSheet instead of the default
    // back behaviour.
    BackHandler {
        closeBottomSheet()
    }
    // Remembered so the same connection instance is kept across recompositions.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity,
            ): Velocity {
                // This returns the part of the leftover fling this node consumes: all vertical
                // velocity and no horizontal velocity. For example, available (300, -900) returns
                // (0, -900).
                return available.copy(x = 0f)
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Same rule for drag deltas: available (5, -30) returns (0, -30), so this node
                // claims the 30 vertical pixels left after the children scroll and leaves only the
                // 5 horizontal ones.
                return available.copy(x = 0f)
            }
        }
    }

    // Descendants read the close-icon requester and the optional first and last item requesters
    // through these locals. When firstItemFocus or lastItemFocus is not given, the local provides
    // null.
    CompositionLocalProvider(
        LocalLeafPageCloseIconFocus provides requester,
        LocalContentFirstItemFocus provides firstItemFocus,
        LocalContentLastItemFocus provides lastItemFocus,
    ) {
        Column(
            modifier = modifier.nestedScroll(nestedScrollConnection),
        ) {
            // The spacer gets padding from the system bar insets, so the header starts below them.
            Spacer(Modifier.windowInsetsPadding(WindowInsets.systemBars))
            LeafPageHeader(
                title = title,
                icon = icon ?: R.drawable.ic_close,
                iconRotation = iconRotation,
                closeBottomSheet = closeBottomSheet,
            )

            // The loading modifier always uses globalPadding, even when the caller sets a
            // different contentPadding. Only the content value is padded by contentPadding.
            PageContent(
                pageUiState = pageUiState,
                modifier = contentModifier,
                loadingPageModifier = Modifier.padding(horizontal = EcomThemeProvider.dimensions.globalPadding),
            ) { value ->
                Box(
                    modifier = Modifier.padding(horizontal = contentPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // content is called with the value that PageContent passes in, inside a box
                    // aligned to the top start.
                    content(value)
                }
            }
        }
    }
}

@Preview
@Composable
fun ToolbarPagePreview(
    @PreviewParameter(LoremIpsum::class) text: String,
) {
    // This preview shows ToolbarPage alone, with its default surfaceBackground colour.
    EcomPreview {
        ToolbarPage(
            title = "Hello world",
            pageUiState = PageUiState.Content(text.take(LOREM_IPSUM_LENGTH)),
            content = {
                Text(text = it)
            },
        )
    }
}

/**
 * Just like the leafPage, for toolBars
 */
@Deprecated(
    message = "Should be replaced for recomposing optimization",
    replaceWith = ReplaceWith("EComToolbarPage"),
)
/**
 * Unlike LeafPage, this page has no back handler, no insets spacer and no nested-scroll
 * connection. The column fills the height of the Surface.
 */
@Composable
fun <T> ToolbarPage(
    title: String,
    pageUiState: PageUiState<T>,
    modifier: Modifier = Modifier,
    containerColor: Color = EcomThemeProvider.colorScheme.surfaceBackground,
    content: @Composable (T) -> Unit,
) {
    Surface(
        color = containerColor,
    ) {
        Column(
            modifier = modifier.fillMaxHeight(),
        ) {
            DesignKitTopAppBar(title = title)
            // PageContent is called with its default modifiers, and content gets the value with no
            // added padding.
            PageContent(
                pageUiState = pageUiState,
            ) {
                content(it)
            }
        }
    }
}
