/*
 * Shows support categories as inline tabs, one per title in categoriesTabsMap, with each tab's
 * content drawn from the view model's categoryList and isCategoryListLoading flows. Selecting a
 * tab clears that list and asks the view model to fetch the map key at the same index. Titles come
 * from the map's values and request keys from its keys; both follow the same map order, so tab
 * index N lines up with key N. Every tab reads the one shared list, so any tab shows whatever was
 * fetched last. Under the tabs, subcategory chips filter a list of FAQ articles, and tapping an
 * article stores its slug in the view model and opens the detail fragment.
 */
package com.ixtatia.mbsupportkit.ui.screens.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.network.model.CategoryListResponse
import com.ixtatia.mbsupportkit.ui.fragments.SupportCategoryFaqDetailFragment
import com.ixtatia.mbsupportkit.ui.viewmodel.DynamicCategoryListingViewModel
import com.ixtatia.mbsupportkit.utils.rightArrowIcon
import com.ixtatia.mbsupportkit.utils.replaceFragment
import com.branovex.mbuidesignkit.components.cells.MBTwoLineCell
import com.branovex.mbuidesignkit.components.inlinetabs.InlineTab
import com.branovex.mbuidesignkit.components.inlinetabs.MBInlineTabs
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.chips.MBChip
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner

/**
 * Scroll offset given to animateScrollTo, so the FAQ column goes back to its top.
 */
const val SCROLL_TOP_POSITION = 0

@Composable
fun DynamicCategoryListingScreen(
    innerPadding: PaddingValues, categoriesTabsMap: Map<String, String>?,
    initialTabIndex: Int?, dynamicCategoryListingViewModel: DynamicCategoryListingViewModel
) {
    Column(
        modifier = Modifier.background(color = MBThemeProvider.colorScheme.surface0),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null initialTabIndex opens the first tab. On selection, categoryList is emptied before
        // the fetch starts, so the old category's articles disappear at once and the spinner can
        // show while the new request runs.
        MBInlineTabs(
            contentPadding = innerPadding,
            inlineTabList = getListOfTabs(categoriesTabsMap?.values?.toList(), dynamicCategoryListingViewModel),
            initialPage = initialTabIndex ?: 0,
            onTabSelected = {
                dynamicCategoryListingViewModel.categoryList.value = emptyList()
                categoriesTabsMap?.keys?.toList()?.get(it)
                    ?.let { categoryList -> dynamicCategoryListingViewModel.fetchCategoryListFromRemote(categoryList) }
            },
            isScrollable = true
        )
    }

}


@Composable
private fun getListOfTabs(
    categoriesTitlesList: List<String>?,
    dynamicCategoryListingViewModel: DynamicCategoryListingViewModel
): List<InlineTab> {
    // Both flows are collected here, so a change in either one recomposes the tab list and the
    // content lambdas that capture these values.
    val categoriesList by dynamicCategoryListingViewModel.categoryList.collectAsState()
    val isCategoryListLoading by dynamicCategoryListingViewModel.isCategoryListLoading.collectAsState()
    // An empty list shows the spinner only while its request is still running.
    val isLoading = remember(categoriesList, isCategoryListLoading) {
        categoriesList.isEmpty() && isCategoryListLoading
    }

    // One tab is built per title, and a null title list gives no tabs. Each content lambda
    // captures the same isLoading and categoriesList, so tabs differ only in their titles.
    val tabList = ArrayList<InlineTab>()
    categoriesTitlesList?.forEach { tabTitle ->
        tabList.add(InlineTab(title = tabTitle, content = {
            if (isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    MBSpinner()
                }
            } else {
                SubCategoryContent(
                    categoriesList,
                    dynamicCategoryListingViewModel
                )
            }

        }))
    }
    return tabList
}

@Composable
private fun SubCategoryContent(
    categoriesList: List<CategoryListResponse>?,
    dynamicCategoryListingViewModel: DynamicCategoryListingViewModel
) {
    // Holds the chosen subcategory name, where null means the "All" chip. It is not keyed to
    // categoriesList, so a selection stays in place when the list changes.
    val selectedSubCategory = remember { mutableStateOf<String?>(null) }
    val scrollState = rememberScrollState()
    // Names go through toString(), the same conversion PopularFaqList uses when filtering, so a
    // chip's text and its filter test compare equal strings.
    val subCategoryTitleList: List<String> = categoriesList?.map { it.subCategoryName.toString() } ?: emptyList()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MBThemeProvider.colorScheme.surfaceBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The chip row scrolls sideways with its own scroll state, separate from scrollState,
        // which only moves the FAQ column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MBUnit_x3, bottom = MBUnit_x3)
                .horizontalScroll(state = rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(MBUnit_x2, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // The "All" chip is selected only while no subcategory is chosen, and tapping it
            // clears the choice.
            MBChip(
                isSelected = selectedSubCategory.value == null,
                onSelectionChanged = {
                    selectedSubCategory.value = null
                },
                text = stringResource(id = R.string.rssm_dynamic_sub_category_all)
            )
            subCategoryTitleList.forEachIndexed { index, subCategoryItem ->
                MBChip(
                    isSelected = selectedSubCategory.value == subCategoryItem,
                    onSelectionChanged = {
                        selectedSubCategory.value = subCategoryItem
                    },
                    text = subCategoryItem,
                    modifier = if (index == subCategoryTitleList.lastIndex) Modifier.padding(end = MBUnit_x4) else Modifier
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state = scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The effect is keyed on the selection, so every chip change restarts it and scrolls
            // the FAQ column back to the top. It also runs once when the column is first composed.
            LaunchedEffect(selectedSubCategory.value) {
                scrollState.animateScrollTo(SCROLL_TOP_POSITION)
            }
            PopularFaqList(categoriesList, selectedSubCategory.value, dynamicCategoryListingViewModel)
            FaqContactUs()
        }
    }

}

@Composable
private fun PopularFaqList(
    categoriesList: List<CategoryListResponse>?,
    selectedSubCategory: String?,
    dynamicCategoryListingViewModel: DynamicCategoryListingViewModel
) {
    val context = LocalContext.current
    // Joins the articles of every subcategory that matches the selection, keeping list order. For
    // example, with subcategory A holding 2 articles and B holding 3, a null selection yields 5
    // articles (A's first, then B's), and selecting "B" yields 3. A null articles list adds
    // nothing, and a null categoriesList gives an empty result.
    val filteredList = categoriesList?.flatMap {
        if (selectedSubCategory == null || selectedSubCategory == it.subCategoryName.toString()) {
            it.articles.orEmpty()
        } else {
            emptyList()
        }
    } ?: emptyList()

    Column(
        modifier = Modifier
            .background(color = MBThemeProvider.colorScheme.surface0)
            .padding(horizontal = MBUnit_x4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (faqs in filteredList) {
            MBTwoLineCell(
                title = faqs.title ?: "",
                onClick = {
                    dynamicCategoryListingViewModel.setSelectedFaqSlug(faqs.slug.toString())
                    MBLoggerKit.d(
                        "Selected FAQ Slug: ${dynamicCategoryListingViewModel.selectedFaqSlug.value}",
                        tag = "rssm"
                    )
                    replaceFragment(context, SupportCategoryFaqDetailFragment())
                },
                trailingIcon = rightArrowIcon
            )
        }
    }

}
