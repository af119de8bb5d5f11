/*
 * Supplies the content for the main navigation destination. Each invocation logs, pushes the given
 * title to the shared base view model and renders MainView with the fragment's main data view
 * model. Its navigation callback closes the host activity on BACK and ignores every other
 * destination.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.main.Navigation

internal class MainNavigationContent(
    private val fragment: MainFragment,
    private val mainTitle: String,
    private val navController: NavHostController
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        Logger.d(message = "Navigate to main view", tag = "MainFragment")
        // This sits in the composable body, so it runs again on every recomposition of this
        // content.
        fragment.baseViewModel.setTitle(mainTitle)

        MainView(
            modifier = Modifier.fillMaxSize(),
            navController = navController,
            mainDataViewModel = fragment.mainDataViewModel,
            intent = remember(fragment) {
                { nav: Navigation ->
                    when (nav) {
                        // The activity is null once the fragment is detached; in that case BACK
                        // does nothing.
                        Navigation.BACK -> fragment.activity?.finish()
                        else -> {}
                    }
                }
            }
        )
    }
}
