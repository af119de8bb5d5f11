/*
 * Supplies two overloads of the screen header, a design-kit top app bar with a back button and a
 * single legal-info action. The first overload takes both click handlers. The second reads the
 * navigator, the context and the back dispatcher from composition locals, then delegates to the
 * first.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.focusGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.ixtatia.sdk.ecommerce.navigation.LocalNavigator
import com.ixtatia.sdk.ecommerce.ui.R
import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties

@Composable
internal fun DesignKitTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    onBackButtonClicked: () -> Unit,
    onLegalClicked: () -> Unit,
) {
    MBTopAppBar(
        modifier = modifier.focusGroup(),
        titleText = title,
        navigationType = NavButtonType.BUTTON_BACK,
        actions = listOf(
            MBIconButtonProperties(
                icon = MBIconDefaults.iconResource(R.drawable.ic_legal_ecom),
                onClick = onLegalClicked,
            ),
        ),
        navigationIconClick = onBackButtonClicked,
    )
}

@Composable
internal fun DesignKitTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
) {
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    // The owner may be absent from the composition, and in that case tapping back does nothing.
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    DesignKitTopAppBar(
        title = title,
        modifier = modifier,
        onBackButtonClicked = {
            onBackPressedDispatcher?.onBackPressed()
        },
        onLegalClicked = {
            navigator.showLegalScreen(context)
        },
    )
}
