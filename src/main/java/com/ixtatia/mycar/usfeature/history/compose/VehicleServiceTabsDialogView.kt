/*
 * Builds the vehicle service screen in Compose. The entry composable reads the view model's UI
 * state and wraps each UI event in a remembered callback. It then hands the state and callbacks to
 * a stateless content composable. That composable lays out a header, a divider, a diagnostics tab
 * and a history tab, and the bottom action buttons. Clicks flow back to the view model through
 * onEvent, and the preview drives the same content with a fixed state and no-op callbacks.
 */
package com.ixtatia.mycar.usfeature.history.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.shared.components.MyStarTabView
import com.ixtatia.mycar.screen.shared.components.TabItem
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.history.VehicleServiceTabsUiEvent
import com.ixtatia.mycar.usfeature.history.VehicleServiceTabsUiState
import com.ixtatia.mycar.usfeature.history.VehicleServiceTabsViewModel
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

@Composable
fun VehicleServiceTabsDialogView(
    showCloseButton: Boolean,
    viewModel: VehicleServiceTabsViewModel
) {

    // collectAsState subscribes to uiState, and each new value triggers a recomposition with the
    // latest state, so the buttons below always reflect the current flags.
    val state by viewModel.uiState.collectAsState()

    // Keying remember on viewModel keeps the same lambda instance across recompositions. Children
    // therefore receive an unchanged parameter, and a new lambda is built only when a different
    // view model is passed in.
    val onScheduleServiceClick = remember(viewModel) {
        { viewModel.onEvent(VehicleServiceTabsUiEvent.ScheduleService) }
    }
    val onCollisionClick = remember(viewModel) {
        { viewModel.onEvent(VehicleServiceTabsUiEvent.Collision) }
    }
    val onCloseClick = remember(viewModel) {
        { viewModel.onEvent(VehicleServiceTabsUiEvent.Close) }
    }

    VehicleServiceTabsContent(
        showCloseButton = showCloseButton,
        state = state,
        onScheduleServiceClick = onScheduleServiceClick,
        onCollisionClick = onCollisionClick,
        onCloseClick = onCloseClick
    )
}

/** Renders CONTENT */
@Composable
fun VehicleServiceTabsContent(
    showCloseButton:Boolean,
    state: VehicleServiceTabsUiState,
    onScheduleServiceClick: () -> Unit,
    onCollisionClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Column(
        Modifier
            .background(color = AppTheme.colors.surface1)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Close-button visibility comes from the caller's parameter, not from the UI state. The
        // header gets its own remembered wrapper, which is rebuilt only when onCloseClick changes.
        LeafPageHeader(
            title = stringResource(id = R.string.mycar_leafpage_vehicleservice_title),
            showCloseButton = showCloseButton,
            onCloseClick = remember(onCloseClick) { { onCloseClick() } },
        )

        MBDivider(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
            color = AppTheme.colors.grey3,
        )

        // weight(1f) gives the tab view all the vertical space left between the header and the
        // bottom buttons, which keeps the buttons pinned to the bottom. Tabs appear in list order,
        // diagnostics first and history second.
        MyStarTabView(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(AppTheme.colors.surfaceVisualArea),
            listOf(
                TabItem(
                    title = stringResource(id = R.string.mycar_leafpage_vehicleservice_diagnostics),
                    content = {
                        VehicleServiceDiagnosticsTabView()
                    }
                ),

                TabItem(
                    title = stringResource(id = R.string.mycar_leafpage_vehicleservice_history),
                    content = {
                        VehicleServiceHistoryTabView()
                    }
                )
            )
        )

        // Only the schedule and collision callbacks go to the bottom area, because closing is
        // handled by the header.
        BottomButtons(
            state = state,
            onScheduleServiceClick = onScheduleServiceClick,
            onCollisionClick = onCollisionClick
        )
    }
}

@Composable
private fun BottomButtons(
    state: VehicleServiceTabsUiState,
    onScheduleServiceClick: () -> Unit,
    onCollisionClick: () -> Unit
) {
    Column(
        Modifier
            .background(color = AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The schedule icon is used only when both flags are true. For example, scheduling enabled
        // with an unsupported dealer falls through to ic_service.
        val ctaIcon = if (state.isScheduleServiceEnabled && state.isDealerSupported) {
            R.drawable.ic_schedule_service
        } else {
            R.drawable.ic_service
        }

        // When showCTAButton is false, both the primary button and its spacer are skipped, so the
        // collision button moves up to the top of the padded area. While loading, the button shows
        // a spinner state and is disabled, which blocks repeated schedule events.
        if (state.showCTAButton) {
            MyStarPrimaryButton(
                text = stringResource(id = R.string.mycar_leafpage_vehicleservice_appointment_button),
                modifier = Modifier.fillMaxWidth(),
                isEnabled = !state.isCTAButtonLoading,
                loading = state.isCTAButtonLoading,
                icon = ctaIcon,
                onClick = onScheduleServiceClick
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
        }

        // The collision repair button is rendered regardless of any state flag.
        MyStarSecondaryButton(
            text = stringResource(id = R.string.mycar_leafpage_vehicleservice_collision_repair),
            modifier = Modifier.fillMaxWidth(),
            icon = R.drawable.ic_collision_repair,
            onClick = onCollisionClick
        )
    }
}

@MyStarPreview
@Composable
fun PreviewVehicleServiceTabView() {
    val demoState =
        VehicleServiceTabsUiState(true, false, false)

    AppTheme {
        // Because the content takes only state and callbacks, the preview renders it without a
        // view model, using a hard-coded state and empty remembered lambdas.
        VehicleServiceTabsContent(
            showCloseButton = true,
            state = demoState,
            onScheduleServiceClick = remember { {} },
            onCollisionClick = remember { {} },
            onCloseClick = remember { {} }
        )
    }
}
