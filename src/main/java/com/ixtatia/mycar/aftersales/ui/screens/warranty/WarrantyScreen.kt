/*
 * Builds the warranty page in Jetpack Compose. WarrantyScreen gets a view model and a mapper from
 * Koin, registers the model as a lifecycle observer, and passes the model's state and CTA handler
 * to WarrantyView. WarrantyView holds no state of its own, and the preview renders it directly. It
 * shows a spinner, the content layout, or a one-time error callback, depending on the
 * WarrantyState subtype. The content layout is a scrolling list above pinned bottom buttons, with
 * a shadow along the buttons' top edge. Each button tap passes the current Context and that CTA's
 * type up to the model.
 */
package com.ixtatia.mycar.aftersales.ui.screens.warranty

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.common.DetailsSection
import com.ixtatia.mycar.aftersales.ui.screens.common.DetailsSectionData
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.ImageCard
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageWithStatusView
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.BoxOuterShadow
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun WarrantyScreen(
    onCloseClick: () -> Unit,
    onError: () -> Unit,
    showStatus: Boolean = false,
    mapper: WarrantyViewMapper = koinInject(),
    model: WarrantyViewModel = koinViewModel(),
) {
    // The lifecycle owner is captured during composition so that the ON_CREATE callback below
    // registers the model on the host's lifecycle. addObserver only accepts a LifecycleObserver,
    // so WarrantyViewModel must implement one.
    val lifecycleOwner = LocalLifecycleOwner.current
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        lifecycleOwner.lifecycle.addObserver(model)
    }
    // The state is handed down unchanged, and WarrantyView decides what to draw from its subtype.
    val state = model.state
    val screenTitle = mapper.screenTitle()

    // The CTA lambda adapts the model's method to the (Context, WarrantyCtaType) signature that
    // the buttons call.
    WarrantyView(
        screenTitle = screenTitle,
        onCloseClick = onCloseClick,
        onCtaClick = { context, cta ->
            model.onCtaClick(context, cta)
        },
        onError = onError,
        showStatus = showStatus,
        state = state,
    )
}

@Composable
fun WarrantyLoading() {
    // The box fills the whole content area with the visual-area colour, so the spinner sits
    // centred on the same background the list uses.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVisualArea),
        contentAlignment = Alignment.Center,
    ) {
        MyStarLoadingSpinner()
    }
}

@Composable
fun WarrantyView(
    screenTitle: String,
    onCloseClick: () -> Unit,
    onCtaClick: (Context, WarrantyCtaType) -> Unit,
    onError: () -> Unit,
    showStatus: Boolean = false,
    state: WarrantyState,
) {
    // statusTitle and statusDescription are read before the subtype is checked, so every
    // WarrantyState, including Loading and Error, must provide them. The status badge appears only
    // when showStatus is true.
    LeafPageWithStatusView(
        screenTitle = screenTitle,
        showTopBar = true,
        showStatusBadge = showStatus,
        statusTitle = state.statusTitle,
        statusDescription = state.statusDescription,
        onCloseClick = onCloseClick,
    ) {
        // Inside this block the receiver is the ConstraintLayoutScope that the page provides, and
        // it is passed on as `this` so the content can create and link references.
        when (state) {
            is WarrantyState.Loading -> {
                WarrantyLoading()
            }

            is WarrantyState.Content -> {
                WarrantyContent(
                    scope = this,
                    topCardTitle = state.topCardTitle,
                    topCardContent = state.topCardContent,
                    primaryCta = state.primaryCta,
                    secondaryCta = state.secondaryCta,
                    detailsSectionList = state.detailsSectionList,
                    onCtaClick = onCtaClick,
                )
            }

            is WarrantyState.Error -> {
                // Launched as an effect, so it runs once when this Error state enters composition
                // rather than on every recomposition, and not again when the screen is recreated
                // with its dialog. Nothing is drawn in its place.
                var errorShown by rememberSaveable { mutableStateOf(false) }
                LaunchedEffect(Unit) {
                    if (!errorShown) {
                        // The flag is set before onError runs, so it is already true if onError
                        // causes the screen to be recreated.
                        errorShown = true
                        onError()
                    }
                }
            }
        }
    }
}

/**
 * The layout only works inside the ConstraintLayoutScope it receives. Its children are positioned
 * by references from that scope, not by a column.
 */
@Composable
private fun WarrantyContent(
    scope: ConstraintLayoutScope,
    topCardTitle: String,
    topCardContent: String,
    primaryCta: WarrantyCta,
    secondaryCta: WarrantyCta?,
    detailsSectionList: List<DetailsSectionData>,
    onCtaClick: (Context, WarrantyCtaType) -> Unit,
) {
    with(scope) {
        val (delayInfoRef, bottomButtonsRef, shadowRef) = createRefs()
        // The list is linked to the parent top and to the buttons' top, and fillToConstraints is
        // used for both axes. It therefore takes exactly the height the buttons leave free and
        // scrolls inside it. Without the bottom link it would run under the buttons.
        LazyColumn(
            modifier = Modifier
                .constrainAs(delayInfoRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = androidx.constraintlayout.compose.Dimension.fillToConstraints
                    height = androidx.constraintlayout.compose.Dimension.fillToConstraints
                    bottom.linkTo(bottomButtonsRef.top)
                }
                .background(AppTheme.colors.surfaceVisualArea),
        ) {
            item {
                ImageCard(
                    image = R.drawable.bg_warranty,
                    title = topCardTitle,
                    content = topCardContent,
                    modifier = Modifier.padding(AppTheme.dimensions.paddingMedium),
                )
            }
            // All sections are composed inside one lazy item, not as one item per section. A
            // divider follows every section except the last: with 3 sections, dividers follow
            // indices 0 and 1. The outer shadow closes the list after the final section.
            item {
                detailsSectionList.forEachIndexed { index, sectionData ->
                    DetailsSection(detailsSectionData = sectionData, showDivider = index != detailsSectionList.lastIndex)
                }
                BoxOuterShadow()
            }
        }

        // The inner shadow is anchored to the buttons' top and wraps its own height, so it
        // overlaps the bottom of the list. Because it is declared after the LazyColumn, it draws
        // over the list.
        BoxInnerShadow(
            modifier = Modifier.constrainAs(shadowRef) {
                bottom.linkTo(bottomButtonsRef.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = androidx.constraintlayout.compose.Dimension.fillToConstraints
                height = androidx.constraintlayout.compose.Dimension.wrapContent
            },
        )

        // The buttons are pinned to the parent bottom at full width and wrap their own height.
        // That height in turn sets where the list and the shadow end.
        BottomActionButtons(
            modifier = Modifier.constrainAs(bottomButtonsRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = androidx.constraintlayout.compose.Dimension.fillToConstraints
                height = androidx.constraintlayout.compose.Dimension.wrapContent
            },
            primaryCta = primaryCta,
            secondaryCta = secondaryCta,
            onCtaClick = onCtaClick,
        )
    }
}

@Composable
private fun BottomActionButtons(
    modifier: Modifier = Modifier,
    primaryCta: WarrantyCta,
    secondaryCta: WarrantyCta?,
    onCtaClick: (Context, WarrantyCtaType) -> Unit,
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The coroutine scope and the Context are taken once per composition and captured by both
        // click lambdas. onCtaClick is a plain function, and each tap calls it inside a launch on
        // this composable's scope.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        MyStarPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                scope.launch {
                    onCtaClick(context, primaryCta.ctaType)
                }
            },
            text = primaryCta.text,
        )
        // The secondary button and its spacer are drawn only when a secondary CTA exists. When it
        // is null, the primary button stands alone.
        if (secondaryCta != null) {
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
            MyStarSecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    scope.launch {
                        onCtaClick(context, secondaryCta.ctaType)
                    }
                },
                text = secondaryCta.text,
            )
        }
    }
}

/**
 * The preview draws WarrantyView once for each state the parameter provider supplies, with the
 * status badge on and no-op callbacks. Koin and the view model are not needed here.
 */
@MyStarPreview
@Composable
fun WarrantyPreview(
    @PreviewParameter(WarrantyScreenParameterProvider::class)
    state: WarrantyState,
) {
    AppTheme {
        WarrantyView(
            screenTitle = "Warranty",
            showStatus = true,
            onCloseClick = {},
            onCtaClick = { _, _ -> },
            onError = {},
            state = state,
        )
    }
}
