/*
 * Wraps a screen's content in a Material 3 Scaffold whose top bar is a fixed-height back-button
 * app bar with the given title and optional action icons. The back button does not take a callback
 * from the caller: it uses the navigator read from LocalNavigation, so this must be composed under
 * whatever provides that local. A themed preview shows the bar with a single icon.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.maincontent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x13
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.navigation.LocalNavigation

@Composable
internal fun ChargingContractManagementScaffold(
    appBarTitle: String,
    actionIcons: List<MBIconButtonProperties> = emptyList(),
    content: @Composable (PaddingValues) -> Unit
) {
    // Read during composition, so the navigator comes from the nearest provider of LocalNavigation
    // above this call.
    val navigation = LocalNavigation.current
    val navigator = navigation.digitalExtrasNavigator

    // Content is passed through unchanged, so callers receive Scaffold's PaddingValues and must
    // apply them themselves, or their content will sit under the top bar.
    Scaffold(topBar = {
        MBTopAppBar(
            titleText = appBarTitle,
            modifier = Modifier.height(MBUnit_x13),
            navigationIconClick = { navigator.navigateBack() },
            navigationType = NavButtonType.BUTTON_BACK,
            actions = actionIcons
        )
    }, content = content)
}

@ThemePreviews
@Composable
private fun ChargingContractManagementScaffoldPreview() {
    // The icon's click does nothing and the content lambda is empty, so the preview shows only the
    // app bar.
    ChargingContractManagementScaffold(
        appBarTitle = "MB.CHARGE Public",
        actionIcons = listOf(
            MBIconButtonProperties(
                icon = MBIconDefaults.iconResource(R.drawable.ic_legal, ""),
                onClick = { })
        )
    ) { }
}
