/*
 * Shows the subscription-cancellation survey as a bottom-sheet page. The outer
 * CancelSubscriptionPage gets its view model from Koin, collects the UI-state and loading flows,
 * and passes the content state into LeafPage. The inner overload uses a ConstraintLayout to stack
 * the headline and text, the scrolling survey, a bottom-edge shadow and the confirm button. The
 * survey stretches between the text and the button. The inner page reports its first and last
 * focus requesters back up through callbacks, and the outer page keeps them in state for LeafPage.
 * While loading, the survey is disabled and the button shows a spinner.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.black_20_Alpha
import com.ixtatia.sdk.ecommerce.ui.theme.fixTransparent
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.contentLastItemFocus
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import org.koin.compose.viewmodel.koinViewModel

/**
 * Confirm button pinned 27dp above the parent bottom at full width; requiredHeight forces exactly
 * 50dp whatever constraints come in.
 */
@Composable
internal fun CancelButton(
    constraintLayoutScope: ConstraintLayoutScope,
    button: ConstrainedLayoutReference,
    onConfirmCancellation: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    ) {
    val cancelButtonText = localizedText(
        key = "subscriptionCancellation_survey_submitCancellation_button",
    ).value
    // The caller's modifier is kept first, so the focus modifier passed in from the page precedes
    // the constraint and sizing modifiers.
    @Suppress("NAME_SHADOWING")
    val modifier = with(constraintLayoutScope) {
        modifier.constrainAs(button) {
            bottom.linkTo(parent.bottom, margin = 27.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
    DesignKitPrimaryButton(
        modifier = modifier
            .defaultMinSize(minHeight = 50.dp)
            .requiredHeight(50.dp)
            .addIdForUiTests("subscriptionCancellation_survey_submitCancellation_button"),
        text = cancelButtonText,
        onClick = onConfirmCancellation,
        showSpinner = isLoading,
        )
}

/**
 * Stateful entry point: it wires the view model and sheet callbacks to the stateless overload
 * below.
 */
@Composable
internal fun CancelSubscriptionPage(
    onCloseBottomSheet: () -> Unit,
    onCancellationConfirmed: (String) -> Unit,
    ) {
    val viewModel = koinViewModel<CancelSubscriptionViewModel>()
    // Reassigned on every recomposition, so the view model always holds the latest close callback.
    viewModel.onErrorButtonClicked = onCloseBottomSheet
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle().value
    val isLoading = viewModel.isLoadingFlow.collectAsStateWithLifecycle().value
    // Both requesters start null until the inner page reports them; setting one recomposes this
    // page and hands it to LeafPage.
    var firstItemFocus by remember { mutableStateOf<FocusRequester?>(null) }
    var lastItemFocus by remember { mutableStateOf<FocusRequester?>(null) }
    Column {
        LeafPage(
            title = localizedText(
                key = "subscriptionCancellation_headline",
                ).value,
            pageUiState = uiState.pageUiState,
            closeBottomSheet = onCloseBottomSheet,
            firstItemFocus = firstItemFocus,
            lastItemFocus = lastItemFocus,
        ) { contentState ->
            CancelSubscriptionPage(
                selectedReason = contentState.selectedReason,
                isLoading = isLoading,
                onSelectReason = remember(contentState) {
                    { reason -> contentState.selectReason(reason) }
                },
                onConfirmCancellation = remember(contentState, onCancellationConfirmed) {
                    { contentState.confirmCancellation(onCancellationConfirmed) }
                },
                setFirstFocusItem = { firstItemFocus = it },
                setLastFocusItem = { lastItemFocus = it },
                )
        }
    }
}

/**
 * Stateless layout: every value and action comes in through parameters, which lets it be shown
 * without a view model.
 */
@Composable
internal fun CancelSubscriptionPage(
    selectedReason: CancellationReason?,
    isLoading: Boolean,
    onSelectReason: (CancellationReason) -> Unit,
    onConfirmCancellation: () -> Unit,
    setFirstFocusItem: (FocusRequester) -> Unit,
    setLastFocusItem: (FocusRequester) -> Unit,
    modifier: Modifier = Modifier,
    ) {
    // Hoisted here rather than inside the survey section so the shadow logic can read the list's
    // layout info.
    val lazyListState = rememberLazyListState()
    // The shadow is shown while the survey list does not fit completely into its viewport.
    val showShadow = remember {
        // derivedStateOf recomputes on scroll but only notifies readers when the Boolean actually
        // flips, not on every scrolled pixel.
        derivedStateOf {
            val visibleItems = lazyListState.layoutInfo.visibleItemsInfo
            // Any one condition is enough for a shadow. For example, with viewport start 0 and end
            // 400, a last item at offset 360 with size 60 reaches 420, which is more than 400, so
            // the shadow shows.
            when {
                // Fewer visible items than reason entries means some reasons are off screen; for
                // example, 4 of 5 visible gives true.
                visibleItems.size < CancellationReason.entries.size -> true
                // The first visible item starts above the viewport start, so the list is scrolled
                // and partly hidden.
                lazyListState.layoutInfo.viewportStartOffset > visibleItems.first().offset -> true
                (visibleItems.last().run { offset + size } >
                        lazyListState.layoutInfo.viewportStartOffset + lazyListState.layoutInfo.viewportEndOffset) -> true
                else -> false
            }
        }
    }
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize(),
        ) {
        // Five references, one for each constrained child below.
        val (headline, text, surveySection, button, shadow) = createRefs()

        TextSection(
            constraintLayoutScope = this,
            headline = headline,
            text = text,
            )
        // Disabled while loading, so the reason can't change during the cancellation request.
        CancellationSurveySection(
            selectedReason = selectedReason,
            isEnabled = !isLoading,
            onSelectReason = onSelectReason,
            modifier = Modifier
                .constrainAs(surveySection) {
                    // Top and bottom links with fillToConstraints height make the survey take
                    // whatever space is left between the text and the button, scrolling inside it.
                    top.linkTo(text.bottom, margin = 34.dp)
                    bottom.linkTo(button.top, margin = 20.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .addIdForUiTests("cancellation_survey_section"),
            lazyListState = lazyListState,
            setFirstFocusItem = setFirstFocusItem,
            )
        // Declared after the survey so it is drawn on top of the survey's bottom edge.
        Shadow(
            showShadow = showShadow,
            constraintLayoutScope = this,
            surveySection = surveySection,
            shadow = shadow,
            )
        // contentLastItemFocus passes this button's requester to setLastFocusItem, making it the
        // last focus target.
        CancelButton(
            constraintLayoutScope = this,
            button = button,
            onConfirmCancellation = onConfirmCancellation,
            isLoading = isLoading,
            modifier = Modifier.contentLastItemFocus(setLastFocusItem),
            )
    }
}

/**
 * Draws a 12dp vertical gradient, from the transparent colour down to 20%-alpha black, aligned to
 * the survey's bottom edge.
 */
@Composable
internal fun Shadow(
    showShadow: State<Boolean>,
    constraintLayoutScope: ConstraintLayoutScope,
    surveySection: ConstrainedLayoutReference,
    shadow: ConstrainedLayoutReference,
    ) {
    val fixTransparentColor = EcomThemeProvider.colorScheme.fixTransparent
    val black20AlphaColor = EcomThemeProvider.colorScheme.black_20_Alpha
    // The State is read here rather than in the caller, so only this composable recomposes when
    // the flag changes.
    if (showShadow.value)
        Canvas(
            modifier = with(constraintLayoutScope) {
                Modifier
                    .constrainAs(shadow) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(surveySection.bottom)
                        width = Dimension.fillToConstraints
                    }
            }
                .height(12.dp),
            onDraw = remember(fixTransparentColor, black20AlphaColor) {{
                drawRect(brush = Brush.verticalGradient(
                    colors = listOf(
                        fixTransparentColor,
                        black20AlphaColor,
                        )
                    ))
            }},
            )
}

/**
 * Headline sits 24dp below the parent top; the body text sits 12dp under it.
 */
@Composable
internal fun TextSection(
    constraintLayoutScope: ConstraintLayoutScope,
    headline: ConstrainedLayoutReference,
    text: ConstrainedLayoutReference,
    ) {
    with(constraintLayoutScope) {
        DesignKitText(
            text = localizedText(
                key = "subscriptionCancellation_survey_headline",
                ).value,
            modifier = Modifier
                .constrainAs(headline) {
                    top.linkTo(parent.top, margin = 24.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .addIdForUiTests("subscriptionCancellation_survey_headline"),
            style = MBTextStyle.SUBTITLE2,
            )
        DesignKitText(
            text = localizedText(
                key = "subscriptionCancellation_survey_text",
                ).value,
            modifier = Modifier
                .constrainAs(text) {
                    // Start and end are linked to the headline, so both texts share its full
                    // width.
                    top.linkTo(headline.bottom, margin = 12.dp)
                    start.linkTo(headline.start, margin = 0.dp)
                    end.linkTo(headline.end, margin = 0.dp)
                    width = Dimension.fillToConstraints
                }
                .addIdForUiTests("subscriptionCancellation_survey_text"),
            style = MBTextStyle.BODY,
            )
    }
}
