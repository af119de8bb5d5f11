/*
 * Displays the Mobilo screen, whose body follows the current MobiloState: a centered spinner while
 * loading, a one-time error callback, or an expandable conditions list above a bar of action
 * buttons pinned to the bottom. MobiloScreen takes a view model, a string mapper and a navigator,
 * all from Koin, and passes them into MobiloView. MobiloView gets everything through parameters,
 * so the preview can draw it with fixed states. Button taps go back to the view model through
 * onCtaClick with the current Context. The service details row asks for navigation through
 * onNavigateTo.
 */
package com.ixtatia.mycar.aftersales.ui.screens.mobilo

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.aftersales.ui.screens.common.extensions.getActivity
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageWithStatusView
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.MyStarInfoline
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.shared.components.ExpandableList
import com.ixtatia.mycar.screen.shared.components.HeaderClickStrategy
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.shared.components.SectionData
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Fetches the header texts from the mapper on every composition. MobiloScreen adds the view model
 * as a lifecycle observer when the ON_CREATE event arrives, so its lifecycle callbacks follow this
 * screen's owner.
 */
@Composable
fun MobiloScreen(
    onCloseClick: () -> Unit,
    isContentVisible: Boolean = false,
    onError: () -> Unit,
    mapper: MobiloViewMapper = koinInject(),
    viewModel: MobiloViewModel = koinViewModel(),
    navigator: UiNavigator = koinInject(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The view model observes the lifecycle once the screen is created
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
    }
    // The state is passed down as it is, and MobiloView picks what to draw from its subtype.
    val viewState = viewModel.state

    MobiloView(
        mapper.screenTitle(),
        isContentVisible,
        mapper.topCardTitle(),
        mapper.topCardContent(),
        onCloseClick = onCloseClick,
        onError = onError,
        onCtaClick = viewModel::onCtaClick,
        onNavigateTo = { params, activity: ComponentActivity? ->
            if (activity != null) {
                // This runs only with a non-null activity. ServiceDetailsInfoline passes null when
                // its context is not a ComponentActivity, and the request is then dropped without
                // navigating.
                navigator.navigateTo(params, activity)
            }
        },
        state = viewState,
    )
}

/**
 * Fills the whole content area with the visual-area surface color and centers the spinner, so
 * nothing behind it shows through while loading.
 */
@Composable
fun MobiloLoading() {
    Box(
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.surfaceVisualArea),
        contentAlignment = Alignment.Center
    ) {
        MyStarLoadingSpinner()
    }
}

/**
 * Takes no view model or injected object, only values and callbacks, which lets MobiloPreview
 * render each state directly.
 */
@Composable
fun MobiloView(
    screenTitle: String,
    isContentVisible: Boolean,
    topCardTitle: String,
    topCardContent: String,
    onCloseClick: () -> Unit,
    onError: () -> Unit,
    onCtaClick: (context: Context, cta: CtaContactSupport) -> Unit,
    onNavigateTo: (NavigationParams, ComponentActivity?) -> Unit,
    state: MobiloState
) {
    // The status title and description are read from the base state before the subtype branch, so
    // the status view shows them for Loading, Error and Content alike.
    val statusTitle = state.statusTitle
    val statusDescription = state.statusDescription
    LeafPageWithStatusView(
        screenTitle = screenTitle,
        showTopBar = true,
        statusTitle = statusTitle,
        statusDescription = statusDescription,
        onCloseClick = onCloseClick,
    ) {
        // The Error state draws nothing inside the page and only reports through onError, which
        // runs once when this branch enters the composition for that state, and not again when the
        // page is recreated with its dialog.
        when(state) {
            is MobiloState.Error -> {
                // The flag lives only while this branch stays composed. If the state leaves Error
                // and later returns, the flag starts at false again, so onError fires for the new
                // error.
                var errorShown by rememberSaveable { mutableStateOf(false) }
                LaunchedEffect(Unit) {
                    if (!errorShown) {
                        errorShown = true
                        onError()
                    }
                }
            }
            is MobiloState.Loading -> MobiloLoading()
            is MobiloState.Content -> {
                // Three constraint references tie the list, the shadow and the button bar
                // together, so the list ends exactly where the bar begins.
                val (contentRef, boxInnerShadowRef, bottomButtonsRef) = createRefs()
                MobiloContent(
                    Modifier.constrainAs(contentRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(bottomButtonsRef.top)
                        // The list stretches from the parent top down to the top of the button
                        // bar. For example, with an 800 px page and a 200 px bar, the list gets
                        // 600 px and scrolls inside that space.
                        height = Dimension.fillToConstraints
                    },
                    state.mobiloConditions,
                    topCardTitle,
                    topCardContent
                )
                // The shadow spans the full width with its bottom on the top edge of the bar, so
                // it lies over the lower edge of the list.
                BoxInnerShadow(
                    Modifier.constrainAs(boxInnerShadowRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(bottomButtonsRef.top)
                    }
                )
                // The bar is anchored only at the bottom and sides, so its height comes from its
                // own content and the list takes whatever height is left.
                BottomActionButtons(
                    Modifier.constrainAs(bottomButtonsRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    mobiloInfoNote = state.mobiloInfoNote,
                    primaryCta = state.primaryCta,
                    secondaryCta = state.secondaryCta,
                    onCtaClick = onCtaClick,
                    onNavigateTo = onNavigateTo
                )
            }
        }
    }
}

@Composable
private fun MobiloContent(
    modifier: Modifier = Modifier,
    mobiloConditions: List<SectionData>,
    topCardTitle: String,
    topCardContent: String,
) {
    // Header clicks use the toggle strategy, so tapping a section header opens or closes that
    // section.
    ExpandableList(
        modifier = modifier,
        sections = mobiloConditions,
        false,
        strategy = HeaderClickStrategy.TOGGLE_CLICKED,
        headerContent = {
            item {
                // The header card with the top card texts comes first in headerContent, followed
                // by the gas station, maintenance, garant and conditions blocks in this order.
                MobiloContentHeader(
                    topCardTitle,
                    topCardContent
                )
            }
            item { MobiloContentGasStationBlock() }
            item { MobiloContentMaintenanceBlock() }
            item { MobiloContentGarantBlock() }
            item { MobiloContentConditionsBlock() }
        },
    )
}

@Composable
private fun BottomActionButtons(
    modifier: Modifier = Modifier,
    mobiloInfoNote: String?,
    primaryCta: MobiloCta,
    secondaryCta: MobiloCta?,
    onCtaClick: (context: Context, cta: CtaContactSupport) -> Unit,
    onNavigateTo: (NavigationParams, ComponentActivity?) -> Unit
) {
    // Stacks the parts top to bottom: the optional info note, the primary button, the optional
    // secondary button, and then the service details row.
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both button handlers launch in this composition-bound scope, so a launch still pending
        // when the bar leaves the composition is cancelled.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current

        MobiloInfoNote(mobiloInfoNote)

        MyStarPrimaryButton(
            text = primaryCta.text,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                scope.launch {
                    // The handler receives the Context captured during composition and the CTA
                    // type of the primary button, not its text.
                    onCtaClick(context, primaryCta.type)
                }
            },
        )

        // The secondary button and the spacer above it appear only when the state provides a
        // secondary CTA, so there is no empty gap without it.
        if (secondaryCta != null) {
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
            MyStarSecondaryButton(
                text = secondaryCta.text,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    scope.launch {
                        onCtaClick(context, secondaryCta.type)
                    }
                },
            )
        }

        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))

        ServiceDetailsInfoline(
            onNavigateTo = onNavigateTo,
        )
    }
}

@Composable
private fun MobiloInfoNote(infoNote: String?) {
    // A null, empty or whitespace-only note such as "  " draws nothing, including its bottom
    // padding.
    if (!infoNote.isNullOrBlank()) {
        MyStarInfoline(
            modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingMedium),
            message = infoNote
        )
    }
}

@Composable
private fun ServiceDetailsInfoline(
    onNavigateTo: (NavigationParams, ComponentActivity?) -> Unit
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The mapper is built from the local context here only to fetch the row's link text.
    val mapper = MobiloViewMapper(context)

    // The whole row is the tap target. Passing null as the indication turns off the press ripple,
    // and the row keeps its own remembered interaction source.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = AppTheme.dimensions.paddingMedium)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                scope.launch {
                    onNavigateTo(
                        NavigationParams(destination = NavigationDestination.MOBILO_SERVICE_DETAILS_PAGE.destinationString),
                        context.getActivity() as? ComponentActivity,
                    )
                }
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description lets screen readers skip the icon and announce only the text
        // next to it.
        Icon(
            painter = painterResource(R.drawable.ic_info_blue_14dp),
            contentDescription = null,
            tint = AppTheme.colors.accentPrimary
        )
        Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingSmall))
        Body2(
            text = mapper.openServiceDetailsText(),
            color = AppTheme.colors.textAccentPrimary
        )
    }
}


/**
 * Renders MobiloView once for each state that MobiloScreenParameterProvider supplies, with fixed
 * texts and callbacks that do nothing.
 */
@MyStarPreview
@Composable
fun MobiloPreview(@PreviewParameter(MobiloScreenParameterProvider::class) state: MobiloState) {
    AppTheme {
        MobiloView(
            screenTitle = "Mobilo roadside assistance",
            isContentVisible = true,
            topCardTitle = "Mobilo roadside assistance",
            topCardContent = "Free roadside assistance service and mobility solution to stay mobile in case of a breakdown, accident, minor mishap or vandalism",
            onCloseClick = {},
            state = state,
            onError = {},
            onCtaClick = { _, _ -> },
            onNavigateTo = { _, _ -> },
        )
    }
}
