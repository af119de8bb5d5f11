/*
 * Shows a two-page wallbox onboarding flow: a header, a pager whose pages come from
 * StepComposable, and a bottom button bar, with success and error dialogs on top. All displayed
 * data comes from the given view state, and each user action goes out as a WallboxAddViewEvent
 * through onEvent. The only local state is the pager position. The close button and system back
 * both return from the second page to the first, and the screen is left only from the first page.
 * Swiping is turned off, so only this code changes pages.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.WallboxAddViewEvent
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.dialog.AddWallboxDialog
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.dialog.AddWallboxErrorDialog
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.steps.StepButtonComposable
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.steps.StepComposable
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxOnboardingAddViewState
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageItemDivider
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WallboxOnboardingAddScreen(
    state: WallboxOnboardingAddViewState,
    onEvent: (WallboxAddViewEvent) -> Unit,
    showClose: Boolean,
    onCloseClicked: () -> Unit,
) {
    // The scope is needed because animateScrollToPage suspends, while click and back callbacks are
    // not coroutines.
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The pager has exactly two pages, indexed 0 and 1. StepComposable receives the current index
    // as its third argument.
    val pagerState = rememberPagerState { 2 }
    // On a later step, back returns to the first step instead of leaving the screen
    BackHandler(pagerState.currentPage > 0) {
        coroutineScope.launch {
            pagerState.animateScrollToPage(0)
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        LeafPageHeader(
            title = stringResource(id = R.string.mystar_leafpage_global_wallbox_add_title),
            isSubLeafPage = showClose,
            onCloseClick = {
                if (pagerState.currentPage == 0) {
                    onCloseClicked()
                } else {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(0)
                    }
                }
            },
        )
        LeafPageItemDivider()
        // With userScrollEnabled false the user cannot swipe between steps. weight(1f) gives the
        // pager the space left between the header and the button bar, so the buttons stay at the
        // bottom.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(AppTheme.colors.surface1),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) {
            // Each page gets its own remembered vertical scroll state. The focus manager and
            // keyboard controller are read once above and passed down. The toggle callback wraps
            // the checked value in OnAutomaticSoftwareUpdateToggle.
            StepComposable(
                Modifier.verticalScroll(rememberScrollState()),
                state,
                it,
                onEvent,
                focusManager,
                keyboardController,
                onToggleChange = { checked ->
                    onEvent(WallboxAddViewEvent.OnAutomaticSoftwareUpdateToggle(checked))
                },
            )
        }
        BoxInnerShadow()
        // Enablement, QR button visibility and the loading indicator all come from state. The add
        // and scan clicks send events that carry no arguments.
        StepButtonComposable(
            enabled = state.isAddButtonEnabled,
            onAddButtonClicked = { onEvent(WallboxAddViewEvent.OnAddWallboxClicked) },
            onScanQrClicked = { onEvent(WallboxAddViewEvent.OnScanQrClicked) },
            modifier = Modifier.background(AppTheme.colors.surface0),
            showScanQrButton = state.showQrButton,
            isLoading = state.isBackendProcessing,
        )
    }
    // The dialogs sit outside the Column. Their flags are checked independently, so if both are
    // true, both dialogs are composed. The dialog's isSuccess is fed from isStationRfidSupported.
    if (state.showSuccessDialog) {
        AddWallboxDialog(
            onPrimaryButtonClick = {
                onEvent(WallboxAddViewEvent.OnPrimaryButtonClicked)
            },
            onSecondaryButtonClick = {
                onEvent(WallboxAddViewEvent.OnSecondaryButtonClicked)
            },
            isSuccess = state.isStationRfidSupported,
        )
    }
    // errorStatus is passed through unchanged as the dialog's statusCode.
    if (state.showErrorDialog) {
        AddWallboxErrorDialog(
            onPrimaryButtonClick = {
                onEvent(WallboxAddViewEvent.OnPrimaryButtonErrorClicked)
            },
            onSecondaryButtonClick = {
                onEvent(WallboxAddViewEvent.OnSecondaryButtonErrorClicked)
            },
            statusCode = state.errorStatus,
        )
    }
}

/**
 * The default state with showClose true renders the first page. All callbacks are no-ops, so
 * clicks do nothing in the preview.
 */
@MyStarPreview
@Composable
fun WallboxOnboardingFirstStepPreview() {
    AppTheme {
        WallboxOnboardingAddScreen(
            state = WallboxOnboardingAddViewState(),
            onEvent = {},
            onCloseClicked = {},
            showClose = true,
        )
    }
}
