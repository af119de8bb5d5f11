/*
 * Builds the next-service page: the public screen gets a text mapper and a view model from Koin
 * and attaches the view model to the host lifecycle. It then hands the mapper's fixed texts and
 * the view model's current state to a private stateless view. That view keeps one status header
 * for every state and picks the body from the state's three cases: a loading placeholder, a
 * one-shot error callback, or the maintenance sections with an optional call-to-action and
 * reminder flag. The preview drives the same view with fixed texts and each sample state.
 */
package com.ixtatia.mycar.aftersales.ui.screens.nextservice

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.common.VehicleMaintenanceInfoLoading
import com.ixtatia.mycar.aftersales.ui.screens.common.VehicleMaintenanceInfoView
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageWithStatusView
import com.ixtatia.mycar.screen.utils.MyStarPreview
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The mapper and model default to Koin lookups, so callers pass only the active flag and the
 * navigation callbacks.
 */
@Composable
fun NextServiceScreen(
    isActive: Boolean,
    onError: () -> Unit,
    onCloseClick: () -> Unit,
    onInfoIconClick: (title: String, content: String) -> Unit,
    mapper: NextServiceViewMapper = koinInject(),
    model: NextServiceViewModel = koinViewModel(),
) {
    // The owner is read from the composition so that the view model observes the lifecycle hosting
    // this screen.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Registers the view model as a lifecycle observer once the screen is created
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        // A Lifecycle brings a newly added observer up to its current state, so the view model
        // also receives the events that came before it was added.
        lifecycleOwner.lifecycle.addObserver(model)
    }
    // The CTA callback takes the Context at click time, because the view model needs it for its
    // action.
    NextServiceView(
        title = mapper.screenTitle(),
        topCardTitle = mapper.topCardTitle(),
        topCardContent = mapper.topCardContent(),
        isActive = isActive,
        onCtaClick = { context -> model.onCtaClick(context) },
        onError = onError,
        onCloseClick = onCloseClick,
        state = model.state,
        onInfoIconClick = onInfoIconClick,
    )
}

/**
 * The view is stateless and reads the status title and description from any state case, so every
 * NextServiceState exposes them.
 */
@Composable
private fun NextServiceView(
    title: String,
    topCardTitle: String,
    topCardContent: String,
    isActive: Boolean,
    onCtaClick: (Context) -> Unit,
    onError: () -> Unit,
    onCloseClick: () -> Unit,
    onInfoIconClick: (title: String, content: String) -> Unit,
    state: NextServiceState,
) {
    // The content lambda runs in the page's layout scope, which the Content branch hands on as
    // constraintLayoutScope; a state without a CTA gives a null label.
    LeafPageWithStatusView(
        screenTitle = title,
        showTopBar = true,
        showStatusBadge = isActive,
        statusTitle = state.statusTitle,
        statusDescription = state.statusDescription,
        onCloseClick = onCloseClick,
    ) {
        // Error draws no content of its own. onError is called from an effect, once each time the
        // state becomes Error, and not again when the screen is recreated with its dialog.
        when (state) {
            is NextServiceState.Loading -> VehicleMaintenanceInfoLoading()
            is NextServiceState.Error -> {
                var errorShown by rememberSaveable { mutableStateOf(false) }
                // The Unit key starts this effect only when the Error branch enters composition,
                // not on later recompositions within it.
                LaunchedEffect(Unit) {
                    if (!errorShown) {
                        errorShown = true
                        onError()
                    }
                }
            }
            is NextServiceState.Content -> VehicleMaintenanceInfoView(
                constraintLayoutScope = this,
                topCardImage = R.drawable.bg_maintenance_service,
                topCardTitle = topCardTitle,
                topCardContent = topCardContent,
                sections = state.serviceInformation,
                ctaLabel = state.cta?.text,
                onCtaClick = onCtaClick,
                showServiceReminder = state.isMaintenanceServiceReminderActive,
                onItemClick = onInfoIconClick,
            )
        }
    }
}

/**
 * The preview renders once for each value of the provider, and its no-op onError leaves the Error
 * preview with only the status header.
 */
@MyStarPreview
@Composable
fun NextServicePreview(
    @PreviewParameter(NextServiceScreenParameterProvider::class) state: NextServiceState,
) {
    AppTheme {
        NextServiceView(
            title = "Next Service",
            topCardTitle = "Top card title",
            topCardContent = "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
            isActive = false,
            onCtaClick = {},
            onError = {},
            onCloseClick = {},
            onInfoIconClick = { _, _ -> },
            state = state,
        )
    }
}
