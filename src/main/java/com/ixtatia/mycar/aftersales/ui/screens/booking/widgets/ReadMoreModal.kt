/*
 * Shows a titled block of description text in a Material 3 modal bottom sheet that the user can
 * close from the header, the bottom bar, a back press or an outside tap. ReadMoreModal owns the
 * sheet state and wraps the caller's onCancel so that every close path first animates the sheet
 * away and then notifies the caller. ReadMoreContent stacks a header, a divider, the scrollable
 * detail area and a bottom bar with ConstraintLayout, and ReadMoreContentDetail decides whether
 * the text is drawn at all. The isSubLeafPage flag is passed down through all three and switches
 * each level between filling the whole screen and wrapping its content height.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products.ProductListSpacer
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.withoutHtmlTags
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageItemDivider
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.launch

@Composable
@Suppress("LongMethod")
@OptIn(ExperimentalMaterial3Api::class)
fun ReadMoreModal(
    title: String = stringResource(R.string.mystar_leafpage_oab_service_description_modal_title_label),
    description: String?,
    isSubLeafPage: Boolean = false,
    onCancel: () -> Unit
) {
    // Hiding the sheet is a suspend call, so the close handlers need a scope tied to this
    // composition to run it.
    val coroutineScope = rememberCoroutineScope()
    // Passing true skips the partially expanded state, so the sheet opens straight to full height
    // and hides without stopping halfway.
    val state = rememberModalBottomSheetState(true)
    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                // Awaiting hide() before onCancel lets the slide-out animation finish before the
                // caller removes the sheet from composition.
                state.hide()
                onCancel()
            }
        },
        modifier =
        Modifier
            .safeDrawingPadding()
            .then(
                when {
                    // In sub-leaf mode the sheet takes the whole safe area; otherwise it wraps the
                    // content and leaves the theme's top gap above it.
                    isSubLeafPage -> {
                        Modifier.fillMaxSize()
                    }

                    else -> {
                        Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimensions.bottomSheetTopPadding)
                    }
                }
            ),
        sheetState = state,
        shape = AppTheme.shapes.roundedCornerMediumRadius,
        containerColor = AppTheme.colors.surface1,
        dragHandle = {},
        properties =
        ModalBottomSheetProperties(
            shouldDismissOnBackPress = true,
            securePolicy = SecureFlagPolicy.SecureOff
        )
    ) {
        // The content gets its own onCancel wrapper, so the header and bottom bar buttons hide the
        // sheet in the same order as a dismiss request.
        ReadMoreContent(
            modalTitle = title,
            description = description,
            isSubLeafPage =
            isSubLeafPage,
            onCancel = {
                coroutineScope.launch {
                    state.hide()
                    onCancel()
                }
            }
        )
    }
}

/**
 * Lays out the header, divider, detail, shadow and bottom bar inside the given modifier, and can
 * also be used without a sheet, as the preview does.
 */
@Composable
@Suppress("LongMethod")
fun ReadMoreContent(
    modifier: Modifier = Modifier,
    modalTitle: String,
    description: String?,
    isSubLeafPage: Boolean = false,
    onCancel: () -> Unit
) {
    // The background is drawn after the size modifiers, so it covers the full or wrapped area
    // chosen by isSubLeafPage.
    ConstraintLayout(
        modifier =
        modifier
            .then(
                when {
                    isSubLeafPage -> Modifier.fillMaxSize()
                    else -> Modifier.wrapContentHeight().fillMaxWidth()
                }
            )
            .background(color = AppTheme.colors.surface1),
        content = {
            val coroutineScope = rememberCoroutineScope()
            val (header, divider, detail, shadow, bottomBar) = createRefs()

            LeafPageHeader(
                title = modalTitle,
                modifier =
                Modifier.constrainAs(header) {
                    // The layout is chained from the top down, so each element sits directly under
                    // the one before it.
                    top.linkTo(parent.top)
                },
                isSubLeafPage = isSubLeafPage,
                true,
                onCloseClick = {
                    coroutineScope.launch {
                        onCancel()
                    }
                }
            )
            LeafPageItemDivider(
                Modifier.constrainAs(divider) {
                    top.linkTo(header.bottom)
                }
            )
            ReadMoreContentDetail(
                modifier =
                Modifier.constrainAs(detail) {
                    top.linkTo(divider.bottom)
                    // Bounding the detail at the bottom bar's top keeps long text scrolling above
                    // the bar instead of running underneath it.
                    bottom.linkTo(bottomBar.top)
                },
                description = description,
                isSubLeafPage = isSubLeafPage
            )
            BoxInnerShadow(
                modifier =
                Modifier.constrainAs(shadow) {
                    // The shadow starts at the bottom bar's top edge rather than ending there.
                    top.linkTo(bottomBar.top)
                }
            )
            BottomBar(
                modifier =
                Modifier.constrainAs(bottomBar) {
                    bottom.linkTo(parent.bottom)
                    // Only in sub-leaf mode is the bar pinned horizontally to both parent edges.
                    if (isSubLeafPage) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                },
                label = stringResource(R.string.mystar_leafpage_oab_service_description_modal_close_label),
                onSave = onCancel
            )
        }
    )
}

/**
 * Draws the description in a vertically scrolling column between two spacers, with a
 * surface-coloured box behind the text.
 */
@Composable
fun ReadMoreContentDetail(
    modifier: Modifier,
    description: String?,
    isSubLeafPage: Boolean,
) {
    // The caller's modifier is applied last, after the sizing, background and scroll, so
    // constraints passed in from ReadMoreContent wrap the already scrollable column.
    Column(
        modifier =
        Modifier
            .then(
                when {
                    isSubLeafPage -> {
                        Modifier.fillMaxSize()
                    }
                    else -> {
                        Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                    }
                }
            ).background(
                AppTheme.colors.surfaceVisualArea
            ).verticalScroll(rememberScrollState())
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacers are drawn even when the text is left out, so an empty description still
        // leaves visible padding.
        ProductListSpacer()
        // The text is only shown when it still has content once the HTML tags are stripped
        description
            ?.withoutHtmlTags()
            ?.takeIf { it.trim().isNotEmpty() }
            ?.let {
                Box(
                    modifier =
                    modifier
                        .background(AppTheme.colors.surface1),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The filter checks the stripped copy, but Body2 receives the original
                    // description string.
                    Body2(
                        text = description,
                        modifier =
                        Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(
                                AppTheme.dimensions.paddingDefault
                            ),
                        color = AppTheme.colors.textPrimary.copy(alpha = 1f)
                    )
                }
            }
        // The closing spacer mirrors the opening one, so the text has the same gap above and below
        // it.
        ProductListSpacer()
    }
}

@MyStarPreview
@Composable
private fun ReadMoreContentPreview() {
    // The content reads colours, shapes and dimensions from AppTheme, so the preview must run
    // inside it.
    AppTheme {
        // The preview leaves isSubLeafPage at its default, so it shows the wrap-content layout.
        ReadMoreContent(
            modalTitle = "Title",
            description = "Description",
            onCancel = {}
        )
    }
}
