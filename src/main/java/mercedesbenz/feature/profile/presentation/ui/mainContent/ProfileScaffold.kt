/*
 * Wraps the Material 3 Scaffold so profile screens share one frame: a design-kit top app bar, an
 * optional snackbar host, and caller content. The bar's back button pops through the profile
 * navigator taken from LocalNavigation, so callers only supply a title, action icons and content.
 * The preview renders the frame with a single edit action and no snackbar.
 */
package mercedesbenz.feature.profile.presentation.ui.mainContent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x13
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x30
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackbarHost
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.profile.R
import mercedesbenz.feature.profile.presentation.navigation.LocalNavigation

@Composable
fun ProfileScaffold(
    appBarTitle: String,
    actionIcons: List<MBIconButtonProperties> = emptyList<MBIconButtonProperties>(),
    snackBarHostState: MBSnackBarHostState? = null,
    content: @Composable (PaddingValues) -> Unit
){
    // Reading LocalNavigation.current needs a provider higher up the composition. The navigator is
    // read once per composition and captured by the back-click lambda below.
    val appBarNavigator = LocalNavigation.current.profileNavigator
    // Content is handed straight through and receives the Scaffold's inner padding. Callers that
    // ignore that padding draw underneath the top bar.
    Scaffold (
        topBar = {
            MBTopAppBar(
                modifier = Modifier.height(MBUnit_x13),
                titleText = appBarTitle,
                navigationIconClick = {
                    appBarNavigator.navigateBack()
                },
                navigationType = NavButtonType.BUTTON_BACK,
                actions = actionIcons
            )
        },
        snackbarHost = {
            snackBarHostState?.let {
                // The host is emitted only when a state is supplied; with null, the snackbar slot
                // stays empty. The host is padded from the top by MBUnit_x30.
                MBSnackbarHost(
                    hostState = it,
                    modifier = Modifier.padding(top = MBUnit_x30)
                )
            }
        },
        content = content
    )

}

@ThemePreviews
@Composable
private fun MBScaffoldPreview() {
    // The preview passes a null snackbar state, a no-op click and empty content, so only the bar
    // with its one edit icon is visible.
    ProfileScaffold(
        appBarTitle = "My Profile",
        actionIcons = listOf(
            MBIconButtonProperties(
                icon = MBIconDefaults.iconResource(
                    id = R.drawable.ic_edit,
                    contentDescription = stringResource(id = R.string.profile_page_content_description_edit_profile),
                ),
                onClick = {},
            ),
        ),
        snackBarHostState = null,
        content = {}
    )
}
