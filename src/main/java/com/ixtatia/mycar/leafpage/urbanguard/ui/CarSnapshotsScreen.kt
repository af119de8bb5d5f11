/*
 * Renders the car-monitoring snapshot page from the view model's state: a status header, a content
 * area that shows either a spinner or the image grid, and a footer with activation notes, snapshot
 * buttons and a general note. Every visual is derived from model.state each time the screen
 * composes. User taps are not handled here but forwarded as UIAction values to the caller's
 * uiAction lambda; the one exception is dismissing the info popup, which calls the view model
 * directly. The interior and exterior snapshot buttons exclude each other, so while one command
 * runs the other button is disabled.
 */
package com.ixtatia.mycar.leafpage.urbanguard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.urbanguard.CarMonitoringViewModel
import com.ixtatia.mycar.leafpage.urbanguard.CarMonitoringViewState
import com.ixtatia.mycar.leafpage.urbanguard.UIAction
import com.ixtatia.mycar.screen.leafpage.shared.components.EndActionIcon
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageWithStatusView
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Button2
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

/**
 * isVisible only controls the top bar; the content and footer are composed either way. When no
 * model is passed, Koin supplies the view model.
 */
@Composable
fun CarSnapshotsScreen(
    isVisible: Boolean,
    onPageClosed: () -> Unit,
    uiAction: (UIAction) -> Unit,
    model: CarMonitoringViewModel = koinViewModel()
) {
    val state = model.state
    // This runs in an effect, so the action is sent once each time isImageUpdated becomes true.
    if (state.value.isImageUpdated) {
        LaunchedEffect(Unit) { uiAction(UIAction.OnImageDownloaded) }
    }
    // The popup is composed only while showUserInfoPopup is true. Its dismissal calls
    // resetScreenForNextRequest on the view model rather than going through uiAction.
    if (state.value.showUserInfoPopup) {
        ShowInfoPopupOnCommand(onDismiss = model::resetScreenForNextRequest)
    }
    // The status description is blanked while a backend call runs or when the subtitle is marked
    // hidden. The badge marks error states, and the hint shows while either snapshot command is
    // running.
    LeafPageWithStatusView(
        showTopBar = isVisible,
        screenTitle = stringResource(id = R.string.mystar_leafpage_urban_guard_car_monitoring_screen_title),
        statusTitle = state.value.statusInfo.title,
        statusDescription = if (state.value.isBackendCallRunning || !state.value.statusInfo.showSubtitle) "" else state.value.statusInfo.subtitle,
        showStatusBadge = state.value.statusInfo.isError,
        showStatusHint = state.value.isInteriorCommandRunning || state.value.isExteriorCommandRunning,
        onCloseClick = onPageClosed,
        endActionIcon = when (val iconAction = state.value.statusInfo.iconAction) {
            is StatusLineConfig.Action.Next -> EndActionIcon(R.drawable.ic_arrow_end) {
                // Next and Info use different drawables but send the same UIAction carrying the
                // matched action, so the receiver tells them apart by its type. Any other action
                // leaves endActionIcon null and no icon is shown.
                uiAction(UIAction.OnStatusIconClicked(iconAction))
            }
            is StatusLineConfig.Action.Info -> EndActionIcon(R.drawable.ic_info_blue_24dp) {
                uiAction(UIAction.OnStatusIconClicked(iconAction))
            }
            else -> null
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surfaceVisualArea)
        ) {
            // weight(1f, fill = false) measures the footer first and gives the content at most the
            // remaining height. A tall grid therefore cannot push the footer off screen, while a
            // short one is allowed to stay smaller.
            LeafPageContent(
                modifier = Modifier.weight(1f, fill = false),
                state = state.value,
                uiAction = uiAction
            )
            LeafPageFooter(
                state = state.value,
                uiAction = uiAction
            )
        }
    }
}

@Composable
private fun LeafPageContent(
    modifier: Modifier = Modifier,
    state: CarMonitoringViewState,
    uiAction: (UIAction) -> Unit
) {
    // The spinner Box receives the same weighted modifier as the grid, so swapping between them
    // keeps the footer's position stable.
    if (state.isBackendCallRunning) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            MyStarLoadingSpinner(Modifier.size(40.dp))
        }
    } else {
        VehicleImageGrid(modifier, state, uiAction)
    }
}

@Composable
private fun LeafPageFooter(
    state: CarMonitoringViewState,
    uiAction: (UIAction) -> Unit
) {
    // The shadowed surface visually separates the footer from the scrolling content above it.
    Surface(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Top)
            .shadow(AppTheme.dimensions.leafPageHeaderShadowElevation),
        color = AppTheme.colors.surface1
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.paddingDefault),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The three parts stack in this order and are spaced by paddingMedium.
            // InactiveServiceNote may compose nothing at all.
            InactiveServiceNote(state, uiAction)
            CarSnapshotButtons(state, uiAction)
            ImportantNoteForSnapshots(uiAction)
        }
    }
}

@Composable
private fun InactiveServiceNote(state: CarMonitoringViewState, uiAction: (UIAction) -> Unit) {
    // Note text and the info code reported when its info button is clicked
    val (infoText, infoCode) = when {
        // The inside note is checked first, so if both flags are true only the inside text shows,
        // with code 882. The else case yields Pair(null, 0), which hides the whole row, so code 0
        // is never sent.
        state.showInsideActivationNote -> Pair(
            stringResource(R.string.mystar_leafpage_guard_360_inside_not_active_info_bar_text),
            882
        )
        state.showOutsideActivationNote -> Pair(
            stringResource(R.string.mystar_leafpage_guard_360_outside_not_active_info_bar_text),
            883
        )
        else -> Pair(null, 0)
    }

    if (infoText != null) {

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                AppTheme.dimensions.paddingMedium,
                Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Body1(
                infoText,
                modifier = Modifier.weight(weight = 1f),
            )
            IconButton(
                onClick = { uiAction(UIAction.OnInactiveServiceInfoClicked(infoCode)) },
                modifier = Modifier.requiredSize(AppTheme.dimensions.leafPageNavigationButtonSize),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info_blue_24dp),
                        contentDescription = stringResource(id = R.string.mystar_leafpage_urban_guard_car_monitoring_inactive_button_info_button_description),
                        tint = AppTheme.colors.accentPrimary
                    )
                }
            )
        }
        // The divider is drawn only together with a note and separates it from the buttons below.
        MBDivider()
    }
}

@Composable
private fun CarSnapshotButtons(state: CarMonitoringViewState, uiAction: (UIAction) -> Unit) {
    Row(
        Modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons share one weighted modifier, so when both are shown they split the row's
        // width equally.
        val modifier = Modifier.weight(weight = 1f)
        val imageResId = R.drawable.ic_shortcut_car_monitoring_shadow

        if (state.showOutsideButton) {
            val title =
                stringResource(id = R.string.mystar_leafpage_urban_guard_car_monitoring_outside_button_title)
            // The button shows loading for its own command but is enabled only when the exterior
            // service is activated, no interior command is running, and exterior pictures are not
            // disabled. For example, while an interior command runs, this button is disabled and
            // the interior button shows loading.
            val isLoading = state.isExteriorCommandRunning
            val isEnabled = state.isExteriorActivated
                    && state.isInteriorCommandRunning.not()
                    && state.exteriorPictureDisabled.not()

            MyStarPrimaryButton(title, modifier, isEnabled, isLoading, imageResId) {
                uiAction(UIAction.OnExteriorSnapshotButtonClicked)
            }
        }

        if (state.showInsideButton) {
            val title =
                stringResource(id = R.string.mystar_leafpage_urban_guard_car_monitoring_inside_button_title)
            // This mirrors the exterior button. An exterior command that is running disables this
            // button, as does inactive interior service or disabled interior pictures.
            val isLoading = state.isInteriorCommandRunning
            val isEnabled = state.isInteriorActivated
                    && state.isExteriorCommandRunning.not()
                    && state.interiorPictureDisabled.not()

            MyStarPrimaryButton(title, modifier, isEnabled, isLoading, imageResId) {
                uiAction(UIAction.OnInteriorSnapshotButtonClicked)
            }
        }
    }
}

@Composable
private fun ImportantNoteForSnapshots(uiAction: (UIAction) -> Unit) {

    // The interaction source is remembered so it survives recomposition. Together with indication
    // = null, the row is clickable but shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(interactionSource = interactionSource, indication = null) {
                uiAction(UIAction.OnImportantNoteClicked)
            },
        horizontalArrangement = Arrangement.spacedBy(
            AppTheme.dimensions.paddingSmall,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same string serves as the icon's content description and as the visible label.
        Icon(
            painter = painterResource(id = R.drawable.ic_info_blue_14dp),
            contentDescription = stringResource(id = R.string.mystar_leafpage_urban_guard_car_monitoring_general_info_button_title),
            tint = AppTheme.colors.accentPrimary,
        )
        Button2(
            text = stringResource(id = R.string.mystar_leafpage_urban_guard_car_monitoring_general_info_button_title),
            color = AppTheme.colors.textAccentPrimary,
        )
    }
}

/**
 * No model is passed here, so the preview obtains it through koinViewModel(). Because isVisible is
 * false, the top bar is hidden.
 */
@MyStarPreview
@Composable
fun CarSnapshotsPreview() {
    CarSnapshotsScreen(
        isVisible = false,
        onPageClosed = {},
        uiAction = {}
    )
}
