/*
 * Renders the access history screen as a navigation destination: each composition logs the
 * navigation, sets the shared screen title from the main data view model, and passes the nav
 * controller with the fragment's base and access history view models to AccessHistoryView.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.ui.accesshistory.AccessHistoryView

internal class AccessHistoryDestination(private val fragment:MainFragment, private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        Logger.d("Navigate to Access History view", "MainFragment")
        fragment.baseViewModel.setTitle(fragment.mainDataViewModel.getAccessHistoryTitle())

        AccessHistoryView(
            navController,
            fragment.baseViewModel,
            fragment.accessHistoryViewModel
        )
    }
}
