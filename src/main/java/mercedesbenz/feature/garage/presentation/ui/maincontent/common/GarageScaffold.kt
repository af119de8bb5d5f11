/*
 * Wraps a Material 3 Scaffold with a back-button top app bar and an optional snackbar host for
 * garage screens. The back action is picked from closeOnBackPress and carried out by the garage
 * navigator read from LocalNavigation. Callers supply the title, the action icons and the body.
 * The body receives the Scaffold's inner padding so it can avoid drawing under the bar.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.common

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
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation

/**
 * Exposed so UI tests can find the top app bar by this tag.
 */
const val TEST_TAG_GARAGE_TOP_APP_BAR = "garage_top_app_bar"

@Composable
fun GarageScaffold(
    modifier: Modifier = Modifier,
    appBarTitle: String,
    actionIcons: List<MBIconButtonProperties> = emptyList(),
    snackBarHostState: MBSnackBarHostState? = null,
    closeOnBackPress: Boolean? = false,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The navigator is read during composition and used as a remember key, so the back lambda is
    // rebuilt whenever the navigator or the flag changes.
    val navigator = LocalNavigation.current.garageNavigator
    // Starting from a fresh Modifier and chaining the caller's modifier applies the same modifiers
    // as passing the caller's modifier directly.
    Scaffold(
        modifier = Modifier.then(modifier),
        topBar = {
            val onBackClicked =
                remember(closeOnBackPress, navigator) {
                    {
                        // A null flag disables the back button action
                        when (closeOnBackPress) {
                            // True leaves the whole compose activity instead of popping a single
                            // destination.
                            true -> navigator.exitComposeActivity()
                            false -> navigator.navigateBack()
                            else -> {}
                        }
                    }
                }
            MBTopAppBar(
                modifier = Modifier.height(MBUnit_x13).testTag(tag = TEST_TAG_GARAGE_TOP_APP_BAR),
                navigationType = NavButtonType.BUTTON_BACK,
                navigationIconClick = onBackClicked,
                titleText = appBarTitle,
                actions = actionIcons,
            )
        },
        snackbarHost = {
            snackBarHostState?.let {
                // With no host state, no snackbar host is composed, so this screen cannot show
                // snackbars; when present, the host is shifted down by MBUnit_x30.
                MBSnackbarHost(hostState = it, modifier = Modifier.padding(top = MBUnit_x30))
            }
        },
        content = content,
    )
}

@ThemePreviews
@Composable
private fun GarageScaffoldPreview() {
    MBUiDesignTheme {
        // Passes only the title, so the preview shows no action icons, no snackbar host, and the
        // default back behaviour of navigating back.
        GarageScaffold(
            appBarTitle = "Label",
        ) {}
    }
}
