/*
 * Shows the EU Data Act screen as a navigation destination, setting the title from the main data
 * view model and connecting EuDataActView to the nav controller and the fragment's view models.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.ui.eudataact.EuDataActView

internal class EuDataActDestination(
    private val fragment: MainFragment,
    private val navController: NavHostController,
    private val composeView:ComposeView,
    private val mainTitle: String) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        Logger.d("Navigate to EU Data Act view", "MainFragment")
        fragment.baseViewModel.setTitle(fragment.mainDataViewModel.getEuDataActTitle())
        EuDataActView(
            navController,
            fragment.baseViewModel,
            fragment.mainDataViewModel,
            fragment.euDataActViewModel,
            switchFragment = {
                fragment.openActivity(
                    composeView.context,
                    mainTitle,
                    link = it
                )
            }
        )
    }
}
