/*
 * Shows legal information that the main data view model looks up by the url navigation argument.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.ui.view.LegalInfoView

internal class LegalInfoDestination(private val fragment: MainFragment) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        Logger.d("Navigate to legal info page by link", "MainFragment")

        val url = it.arguments?.getString("url")
        if (url != null) {
            val legalEntityData =
                fragment.mainDataViewModel.getLegalInfo(url)
            // A missing url or a null lookup result draws nothing, and this destination never sets
            // a title itself.
            if (legalEntityData != null) {
                LegalInfoView("categoryAnalyticsName", legalInfo = legalEntityData)
            }
        }
    }

}
