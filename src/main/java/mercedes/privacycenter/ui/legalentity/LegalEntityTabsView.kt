/*
 * Renders a category's legal entities, read from the category view model's legalEntityDataList.
 * With more than one entry, each becomes an inline tab; with one, that entry is shown directly.
 * Both paths end in LegalEntityTabContent, which picks a DocMS-specific or general view from the
 * entry's category name. The navigation controller, the three view models and the switchFragment
 * and updated callbacks are passed down unchanged, so shared state stays in the view models.
 */
package mercedes.privacycenter.ui.legalentity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.branovex.mbuidesignkit.components.inlinetabs.InlineTab
import com.branovex.mbuidesignkit.components.inlinetabs.MBInlineTabs
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.common_data.CategoryType
import mercedes.privacycenter.viewmodels.ICategoryViewModel
import mercedes.privacycenter.viewmodels.IMainDataViewModel
import mercedes.privacycenter.viewmodels.IPdfLoaderViewModel

/**
 * Tag passed to Logger.d when a tab is selected.
 */
private const val LOG_CLASS_NAME = "LegalEntityTabsView"
@Composable
fun LegalEntityTabsView(
    navController: NavController,
    mainDataViewModel: IMainDataViewModel,
    categoryViewModel: ICategoryViewModel,
    pdfLoaderViewModel: IPdfLoaderViewModel,
    switchFragment: (String) -> Unit,
    updated: () -> Unit) {

    // The tab bar is shown only for two or more entries; a single entry is rendered without tabs.
    if (categoryViewModel.categoryData.legalEntityDataList.size > 1) {
        MBInlineTabs(
            inlineTabList = getListOfLegalEntityTabs(navController, mainDataViewModel, categoryViewModel, pdfLoaderViewModel, { switchFragment(it) }, { updated() }),
            initialPage = 0,
            onTabSelected = { index -> Logger.d("Selected tab: $index", LOG_CLASS_NAME) }
        )
    } else {
        // This branch needs at least one entry, because first() throws on an empty list.
        val categoryName = categoryViewModel.categoryData.legalEntityDataList.first().categoryName
        // Index 0 matches the first() entry read above, so the content shows that same entry.
        LegalEntityTabContent(
            0,
            categoryName,
            navController,
            mainDataViewModel,
            categoryViewModel,
            pdfLoaderViewModel,
            { switchFragment(it) },
            updated = { updated() })
    }
}

/**
 * Index selects the entry in legalEntityDataList, while categoryName chooses which view renders
 * it.
 */
@Composable
fun LegalEntityTabContent(
  index: Int = 0,
  categoryName: String,
  navController: NavController,
  mainDataViewModel: IMainDataViewModel,
  categoryViewModel: ICategoryViewModel,
  pdfLoaderViewModel: IPdfLoaderViewModel,
  switchFragment: (String) -> Unit,
  updated: () -> Unit) {

    // The full-size column centres the chosen view both ways.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //  TAB CONTENT:
        val data = categoryViewModel.categoryData.legalEntityDataList[index]
        // Only an exact match with the DOCMS type value selects the DocMS view; any other name
        // falls through to the general view.
        if (categoryName == CategoryType.DOCMS.value) {
            DocMSLegalEntityView(
                navController,
                mainDataViewModel,
                categoryViewModel,
                pdfLoaderViewModel,
                data,
                index,
                { switchFragment(it) },
                updated = { updated() })
        } else {
            LegalEntityView(
                navController,
                mainDataViewModel,
                categoryViewModel,
                pdfLoaderViewModel,
                data,
                index,
                { switchFragment(it) },
                updated = { updated() })
        }
    }
}

@Composable
fun getListOfLegalEntityTabs(
    navController: NavController,
    mainDataViewModel: IMainDataViewModel,
    categoryViewModel: ICategoryViewModel,
    pdfLoaderViewModel: IPdfLoaderViewModel,
    switchFragment: (String) -> Unit,
    updated: () -> Unit): List<InlineTab> {

   // Each entry maps to one tab labelled with its label, and its position becomes the tab's index,
   // so a list of three entries yields tabs 0, 1 and 2.
   return categoryViewModel.categoryData.legalEntityDataList.mapIndexed { currentPage, data ->
        InlineTab(
            data.label,
            content = {
                val categoryName = categoryViewModel.categoryData.legalEntityDataList[currentPage].categoryName
                LegalEntityTabContent(currentPage,
                    categoryName,
                    navController,
                    mainDataViewModel,
                    categoryViewModel,
                    pdfLoaderViewModel,
                    { switchFragment(it) },
                    updated = { updated() })
            }
        )
    }
}
