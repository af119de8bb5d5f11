/*
 * Builds a full-screen Material 3 Scaffold whose top bar is the design kit's MBTopAppBar on a
 * themed strip. Bottom bar, floating action button, container colour and content pass straight
 * through. Content receives the Scaffold's inner padding and should apply it so it is not hidden
 * under the top bar.
 */
package com.ixtatia.mbidentityproviderkit.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties

private const val EMPTY_STRING = ""

@Composable
fun IdentityProviderKitScaffold(
    onNavButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = EMPTY_STRING,
    navButtonType: NavButtonType = NavButtonType.BUTTON_BACK,
    topBarActionIcons: List<MBIconButtonProperties> = listOf(),
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    containerColor: Color = MBThemeProvider.colorScheme.surfaceVisualArea,
    content: @Composable (PaddingValues) -> Unit
) {
    // fillMaxSize is chained after the caller's modifier, so it fills whatever space the caller's
    // modifiers leave.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MBThemeProvider.colorScheme.topAppBarContainerColor)
            ) {
                // The Box paints the top-bar colour across the full width, including behind the
                // status bar, while statusBarsPadding on the bar pushes its title and icons below
                // it.
                MBTopAppBar(
                    modifier = Modifier.statusBarsPadding(),
                    titleText = title,
                    navigationIconClick = onNavButtonClick,
                    navigationType = navButtonType,
                    actions = topBarActionIcons
                )
            }
        },
        content = content,
        containerColor = containerColor,
        bottomBar = bottomBar,
        floatingActionButton = floatingActionButton
    )
}

@Preview
@Composable
private fun IdentityProviderKitScaffoldPreview() {
    // Passes only the required arguments, so the preview shows the default back button with no
    // actions.
    IdentityProviderKitScaffold(
        title = "IdentityProviderKit",
        onNavButtonClick = {},
        content = {}
    )
}
