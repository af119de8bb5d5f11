/*
 * Shows one privacy category, choosing a single legal-entity layout or a tabbed one from the
 * category identifier. A CategoryViewModel built through Koin for this category supplies the
 * loading state for the spinner. Both layouts get the shared view models and report refresh
 * requests to the main-data view model, which marks the category for reload.
 */
package mercedes.privacycenter.ui.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import mercedes.privacycenter.entities.common_data.CategoryData
import mercedes.privacycenter.entities.common_data.CategoryType
import mercedes.privacycenter.managers.TrackingManager
import mercedes.privacycenter.ui.legalentity.LegalEntityTabsView
import mercedes.privacycenter.ui.legalentity.LegalEntityView
import mercedes.privacycenter.viewmodels.CategoryUiState
import mercedes.privacycenter.viewmodels.CategoryViewModel
import mercedes.privacycenter.viewmodels.ICategoryViewModel
import mercedes.privacycenter.viewmodels.IMainDataViewModel
import mercedes.privacycenter.viewmodels.IPdfLoaderViewModel
import mercedes.privacycenter.viewmodels.MainDataViewModel
import mercedes.privacycenter.viewmodels.PdfLoaderViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun CategoryView(
    navController: NavController,
    mainDataViewModel: MainDataViewModel,
    pdfLoaderViewModel: PdfLoaderViewModel,
    categoryData: CategoryData,
    onCategoryChanged: (categoryId: String) -> Unit = {}
) {
    val categoryViewModel: CategoryViewModel = koinViewModel { parametersOf(categoryData) }
    // Reading through the delegate subscribes this composable, so each new state recomposes the
    // spinner.
    val categoryViewState: CategoryUiState by categoryViewModel.uiState.collectAsState()

    // Keyed on Unit, so tracking runs once when the view enters composition, not on each
    // recomposition. Identifiers with no matching CategoryType are not tracked.
    LaunchedEffect(Unit) {
        CategoryType.fromStringValue(categoryData.identifier.name)?.let {
            TrackingManager.privacyCenterNavigation.track(it, mainDataViewModel)
        }
    }

    // The account-related category must hold at least one legal entity, since first() throws on an
    // empty list.
    if (categoryData.identifier.name == CategoryType.ACCOUNT_RELATED.value) {
        LegalEntityView(navController, mainDataViewModel, categoryViewModel, pdfLoaderViewModel, categoryData.legalEntityDataList.first(), null, { categoryId -> onCategoryChanged(categoryId) }) { mainDataViewModel.setCategoryNeedsRefresh(CategoryType.ACCOUNT_RELATED) }
    } else {
        // Unknown identifiers yield null here, so their refresh callback does nothing.
        LegalEntityTabsView(navController, mainDataViewModel, categoryViewModel, pdfLoaderViewModel, { categoryId -> onCategoryChanged(categoryId) }) { CategoryType.fromStringValue(categoryData.identifier.name)?.let { mainDataViewModel.setCategoryNeedsRefresh(it) } }
    }

    CategoryLoadingSpinnerView(categoryViewState.loading)
}
