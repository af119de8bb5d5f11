/*
 * Wraps the Material 3 Scaffold with the design kit's top app bar and an optional snackbar host
 * for dealer locator screens. The back button gets its navigator from
 * LocalDealerLocatorNavigation, so this composable runs inside a composition that provides that
 * local. Callers supply the title, action icons and body. The body receives the Scaffold's inner
 * padding so it can stay clear of the app bar.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x13
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x30
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackbarHost

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.dealerlocator.presentation.navigation.LocalDealerLocatorNavigation

/**
 * closeOnBackPress defaults to false, which is non-null, so by default the back button exits the
 * activity. Only an explicit null leaves the back button doing nothing.
 */
@Composable
internal fun DealerLocatorScaffold(
    modifier: Modifier = Modifier,
    appBarTitle: String,
    actionIcons: List<MBIconButtonProperties> = listOf(),
    snackBarHostState: MBSnackBarHostState? = null,
    snackBarBottomPadding: Dp = MBUnit_x0,
    closeOnBackPress: Boolean? = false,
    content: @Composable (PaddingValues) -> Unit
) {
    val navigator = LocalDealerLocatorNavigation.current.dealerLocatorNavigator
    Scaffold(
        modifier = Modifier.then(modifier),
        topBar = {
            MBTopAppBar(
                modifier = Modifier.height(MBUnit_x13),
                // Any non-null value closes the screen on back press
                navigationIconClick = { closeOnBackPress?.let { navigator.exitComposeActivity() } },
                titleText = appBarTitle,
                actions = actionIcons,
                navigationType = NavButtonType.BUTTON_BACK,
            )
        },
        snackbarHost = {
            if (snackBarHostState != null) {
                // The snackbar sits MBUnit_x30 below the top and snackBarBottomPadding above the
                // bottom, which lets callers raise it over bottom content. When the host state is
                // null, nothing is drawn in the snackbar slot.
                MBSnackbarHost(
                    snackBarHostState,
                    modifier = Modifier.padding(
                        top = MBUnit_x30,
                        bottom = snackBarBottomPadding
                    )
                )
            }
        },
        content = content
    )
}

@Composable
@ThemePreviews
private fun DealerLocatorScaffoldPreview() {
    MBUiDesignTheme {
    }
}
