/*
 * Builds a Material3 Scaffold for notification settings screens, with a design-kit top app bar, an
 * optional snackbar host and caller-supplied content. The back button's action depends on
 * closeOnBackPress: true exits the Compose activity, false navigates back, and null does nothing.
 * The navigator is read from a composition local, and the click handler is remembered per flag and
 * navigator so a new lambda is made only when either changes. The content lambda receives the
 * scaffold's inner padding so it can stay clear of the bar.
 */
package mercedesbenz.feature.settings.presentation.ui.maincontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x13
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x30
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackbarHost

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.settings.presentation.navigation.LocalNavigation

/**
 * Tag set on the top app bar so UI tests can find it.
 */
const val TEST_TAG_NOTIFICATIONS_TOP_APP_BAR = "notification_settings_top_app_bar"

@Composable
fun NotificationSettingsScaffold(
    modifier: Modifier = Modifier,
    appBarTitle: String,
    actionIcons: List<MBIconButtonProperties> = listOf(),
    snackBarHostState: MBSnackBarHostState? = null,
    closeOnBackPress: Boolean? = false,
    content: @Composable (PaddingValues) -> Unit
) {
    // Taken from the nearest provider of LocalNavigation in the composition.
    val localNav = LocalNavigation.current
    val notificationSettingsNavigator = localNav.notificationSettingsNavigator

    Scaffold(
        modifier = Modifier.then(modifier),
        topBar = {
            // A null closeOnBackPress leaves the back button without effect
            val onClickBack = remember(closeOnBackPress, notificationSettingsNavigator) {
                {
                    // With false (the default), the back button pops back instead of exiting.
                    closeOnBackPress?.let {
                        if (it) notificationSettingsNavigator.exitComposeActivity()
                        else notificationSettingsNavigator.navigateBack()
                    }
                    // Explicit Unit makes the handler return Unit rather than the nullable result
                    // of let.
                    Unit
                }
            }
            MBTopAppBar(
                modifier = Modifier
                    .height(MBUnit_x13)
                    .testTag(tag = TEST_TAG_NOTIFICATIONS_TOP_APP_BAR),
                titleText = appBarTitle,
                navigationIconClick = onClickBack,
                navigationType = NavButtonType.BUTTON_BACK,
                actions = actionIcons
            )
        },
        snackbarHost = {
            snackBarHostState?.let {
                // Shown only when the caller passes a host state, and padded down from the top
                // edge.
                MBSnackbarHost(
                    hostState = it, modifier = Modifier.padding(top = MBUnit_x30)
                )
            }
        },
        content = content
    )
}

@[ThemePreviews Composable]
/**
 * Uses the default closeOnBackPress of false and no snackbar.
 */
private fun NotificationSettingScaffoldPreview() {
    MBUiDesignTheme {
        NotificationSettingsScaffold(
            modifier = Modifier,
            appBarTitle = "test",
            actionIcons = listOf(),
            snackBarHostState = null
        ) {
            // Applies the scaffold padding so the preview body sits below the app bar.
            Box(modifier = Modifier.padding(it))
        }
    }
}
