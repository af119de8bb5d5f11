/*
 * Shows the content of one terms-of-use teaser, chosen by its position in the teaser list given at
 * construction.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.privacypolicy.PrivacyPolicyTeaser
import mercedes.privacycenter.ui.footer.TermsOfUseInfoView

internal class MainFragmentTermsInfoComposable(
    private val fragment: MainFragment,
    private val teaserList: List<PrivacyPolicyTeaser>?
) {

    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        Logger.d("Navigate to terms of use info view", "MainFragment")
        // The teaserId argument is used as an index into teaserList, so "2" selects the third
        // teaser.
        val teaserId = backStackEntry.arguments?.getString("teaserId")?.toInt()
        // Without a teaserId argument, nothing is drawn and the title is left unchanged.
        if (teaserId != null) {
            // A null list or null headline gives an empty title. A null teaser content likewise
            // shows an empty string.
            fragment.baseViewModel.title = teaserList?.get(teaserId)?.headline ?: ""
            val content = teaserList?.get(teaserId)?.teaserContent ?: ""
            TermsOfUseInfoView(content)
        }
    }
}
