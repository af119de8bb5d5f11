/*
 * Renders the full legal information for one data choice. The datachoiceId argument selects a data
 * choice from the main data view model. Its legal info is combined with the common network data
 * and the headline, and the result is shown in LegalInfoView.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.datachoices.FullLegalInformation
import mercedes.privacycenter.ui.view.LegalInfoView

internal class MainFragmentLegalInfoComposable(
    private val fragment: MainFragment
) {

    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        Logger.d("Navigate to legal info page", "MainFragment")
        val categoryId = backStackEntry.arguments?.getString("categoryName")
        val headline = backStackEntry.arguments?.getString("groupTitle")
        val datachoiceId = backStackEntry.arguments?.getString("datachoiceId")

        // A missing groupTitle leaves the current screen title as it is, but null is still passed
        // as the headline below.
        headline?.let {
            fragment.baseViewModel.title = headline
        }

        datachoiceId?.let {
            val legalInformation = fragment.mainDataViewModel.getDatachoice(datachoiceId)?.legalInfo

            legalInformation?.let {
                // The current state is read once instead of collected, so this line does not
                // subscribe to later state changes. A null state or missing network data gives a
                // null commonData.
                val commonData = fragment.mainDataViewModel.state.value.toData()?.networkData?.commonData

                // Nothing is drawn if the built result is null.
                FullLegalInformation.buildFullLegalInformation(headline, commonData, legalInformation)
                    ?.let {
                        LegalInfoView(categoryId, fragment.mainDataViewModel, fragment.pdfLoaderViewModel, it)
                    }
            }
        }
    }
}
