package mercedes.privacycenter.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import mercedes.privacycenter.entities.common_data.CategoryIdentifier
import mercedes.privacycenter.entities.common_data.CategoryType
import mercedes.privacycenter.ui.category.CategoryLoaderView
import mercedes.privacycenter.ui.category.CategoryView
import mercedes.privacycenter.viewmodels.MainDataViewModel
import mercedes.privacycenter.viewmodels.PdfLoaderViewModel

/** The DOCMS category on its own, as the one-doc activity opens it. */
@Composable
internal fun DocMSView(
    navController: NavController,
    mainDataViewModel: MainDataViewModel,
    pdfLoaderViewModel: PdfLoaderViewModel,
    onTitle: (String) -> Unit,
    onLinkClick: (String) -> Unit,
) {
    val state by mainDataViewModel.state.collectAsState()
    LaunchedEffect(Unit) { mainDataViewModel.refresh() }
    val data = state.toData()
    val docms = data?.networkData?.structuredCategories
        ?.firstOrNull { it.dataChoiceCategory?.name == CategoryType.DOCMS.value }
    val category = docms?.dataChoiceCategory
    if (docms == null || category == null) {
        CategoryLoaderView()
        return
    }
    val title = docms.categoryStructure.groupTitle.orEmpty()
    LaunchedEffect(title) { onTitle(title) }
    mainDataViewModel.getCategoryData(data, CategoryIdentifier(title, CategoryType.DOCMS.value, category.docVariant))
        ?.let { CategoryView(navController, mainDataViewModel, pdfLoaderViewModel, it, onLinkClick) }
}
