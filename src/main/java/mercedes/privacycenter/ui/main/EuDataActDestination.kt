package mercedes.privacycenter.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.ui.eudataact.EuDataActView
import mercedes.privacycenter.viewmodels.IEuDataActViewModel

internal class EuDataActDestination(
    private val fragment: MainFragment,
    private val navController: NavHostController,
    private val composeView:ComposeView,
    private val mainTitle: String) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        Logger.d("Navigate to EU Data Act view", "MainFragment")
        fragment.baseViewModel.setTitle(fragment.mainDataViewModel.getEuDataActTitle())
        // Unlike the access history page, the view model cast here is non-null and throws if
        // euDataActViewModel is null.
        EuDataActView(
            navController as NavController,
            fragment.baseViewModel,
            fragment.mainDataViewModel,
            fragment.euDataActViewModel as IEuDataActViewModel,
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
