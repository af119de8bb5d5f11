/*
 * Shows the terms-of-use list screen. It sets the screen title from the main data view model and
 * hands the teaser list, which may be null, to TermsOfUseView. The nav controller is passed along
 * for navigation from that list.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.privacypolicy.PrivacyPolicyTeaser
import mercedes.privacycenter.ui.footer.TermsOfUseView

internal class MainFragmentTermsComposable(
    private val fragment: MainFragment,
    private val navController: NavHostController,
    private val teaserList: List<PrivacyPolicyTeaser>?
    ) {

    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        Logger.d("Navigate to terms of use view", "MainFragment")
        // The title is set on every composition; the back-stack entry is not read here.
        fragment.baseViewModel.title = fragment.mainDataViewModel.getTermsOfUseTitle()
        // The modifier is left at its default
        TermsOfUseView(navController = navController, list = teaserList)
    }
}
