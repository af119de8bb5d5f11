/*
 * Builds the ecosystem consent screen from navigation arguments and the fragment's loaded main
 * data. The category title, name, optional document variant and page index from the back stack
 * entry select one legal entity's datachoices. The ECO_SYSTEM consent inside the ECOSYSTEM
 * datachoice decides which explanatory text from the common data is shown. Any eco summary already
 * loaded in its own state flow is converted and passed along as well. If a required argument or
 * the category data is missing, nothing is drawn.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry

import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.common_data.CategoryIdentifier
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.entities.datachoices.ECOSummary
import mercedes.privacycenter.entities.datachoices.EcosystemInfo
import mercedes.privacycenter.entities.datachoices.allDatachoices
import mercedes.privacycenter.entities.datachoices.toParcelableECOSummary
import mercedes.privacycenter.entities.main.MainData
import mercedes.privacycenter.ui.view.EcosystemView
import mercedes.privacycenter.viewmodels.ViewModelState

internal class EcosystemDestination(private val fragment: MainFragment) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        Logger.d("Navigate to ecosystem view", "MainFragment")
        // Get arguments from the back stack entry
        val categoryTitle = backStackEntry.arguments?.getString("categoryTitle")
        val categoryName = backStackEntry.arguments?.getString("categoryName")
        val docVariant = backStackEntry.arguments?.getString("docVariant")
        val currentPage = backStackEntry.arguments?.getString("currentPage")
        // currentPage must be a decimal integer string such as "2", because toInt throws on
        // anything else and only a missing argument yields null.
        val currentPageInt = currentPage?.toInt()
        // docVariant is not checked here, so a null variant still builds a CategoryIdentifier.
        if (categoryTitle != null && categoryName != null && currentPageInt != null) {
            Logger.d(
                "Init ecosystem page of current page: $currentPageInt",
                "MainFragment"
            )

            val categoryIdentifier =
                CategoryIdentifier(title = categoryTitle, name = categoryName, docVariant)
            val categoryData =
                fragment.mainDataViewModel.getCategoryData(
                    fragment.mainDataViewModel.state.collectAsState().value.toData() as? NetworkData<MainData>,
                    categoryIdentifier
                )

            if (categoryData != null) {
                val datachoices =
                    categoryData.legalEntityDataList[currentPageInt].datachoiceGroups.allDatachoices()
                val ecoDatachoice =
                    datachoices.find { d -> d.datachoiceId == "ECOSYSTEM" }

                val ecoConsentState =
                    ecoDatachoice?.consents?.find { c -> c.consentId == "ECO_SYSTEM" }
                // Consent counts as given only for a Consent.Updatable whose consentValue is true;
                // a missing datachoice, missing consent or non-updatable consent all count as not
                // given.
                val isEcoConsentGiven =
                    ((ecoConsentState as? Consent.Updatable)?.consentValue == true)
                val commonData =
                    (fragment.mainDataViewModel.state.collectAsState().value.toData() as? NetworkData<MainData>)?.networkData?.commonData

                val ecoSummaryState =
                    fragment.mainDataViewModel.ecoSummaryState.collectAsState().value
                // The summary stays null until the eco summary state holds ViewModelState.Data, so
                // the view can render before it loads.
                val ecoSummary =
                    ((ecoSummaryState as? ViewModelState.Data<ECOSummary>)?.data?.let { toParcelableECOSummary(
                        it
                    ) })

                // Exactly one of the two consent texts is filled: not given shows
                // ecosystemConsentNotGiven, given shows ecosystemNotIdentifiable.
                EcosystemView(
                    info = EcosystemInfo(
                        header = commonData?.ecosystemConsentStateHeader,
                        introduction = commonData?.ecosystemConsentStateIntroduction,
                        notGivenConsentText =
                        if (!isEcoConsentGiven) commonData?.ecosystemConsentNotGiven
                        else null,
                        ecosystemNotIdentifiable =
                        if (isEcoConsentGiven) commonData?.ecosystemNotIdentifiable
                        else null,
                        ecoSummary = ecoSummary
                    )
                )
            }

        }

    }
}
