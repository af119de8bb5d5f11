/*
 * Builds a vertically scrolling support home screen in Compose with a header banner, a list of
 * popular FAQ articles, an optional grid of category cards and a contact section. The FAQ list and
 * the category grid both read the same `faqList` state from a shared view model. Tapping an item
 * first writes the selection into that view model and then replaces the current fragment, so the
 * destination can read the choice back. Category cards report their measured pixel heights up to
 * the screen through a callback. The screen keeps the largest height and passes it back down, so
 * every card is drawn at that height.
 */
package com.ixtatia.mbsupportkit.ui.screens.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Icon
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.ui.fragments.DynamicCategoryListingFragment
import com.ixtatia.mbsupportkit.ui.fragments.SupportFaqDetailFragment
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportBaseViewModel
import com.ixtatia.mbsupportkit.util.Category
import com.ixtatia.mbsupportkit.util.categoryFromString
import com.ixtatia.mbsupportkit.utils.replaceFragment
import com.ixtatia.mbsupportkit.utils.rightArrowIcon
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cells.MBTwoLineCell
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5_5
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

const val KEY_SELECTED_CATEGORY = "selectedCategory"

const val KEY_CATEGORIES = "categories"

const val KEY_CATEGORIES_SLUG = "categoriesSlug"

@Composable
fun PopularFaqsScreen(
    innerPadding: PaddingValues,
    sharedFaqViewModel: SupportBaseViewModel,
) {
    // Tallest category card measured so far; all cards share this height
    val maxHeightState = remember { mutableIntStateOf(0) }
    // The scroll state is remembered so the scroll position survives recomposition; the scroll is
    // applied to the outer Column, so the banner, lists and contact section all scroll together.
    val scrollState: ScrollState = rememberScrollState()

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(color = MBThemeProvider.colorScheme.surfaceBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ImageWithDetails(
            innerPadding = innerPadding,
            painter = painterResource(id = R.drawable.faq_header_image),
            title = stringResource(id = R.string.rssm_support_home_screen_banner_title),
            description = stringResource(id = R.string.rssm_support_home_screen_banner_subtitle),
        )

        PopularFaqList(sharedFaqViewModel)
        // The category title and cards appear only when the feature provider's flag returns true;
        // otherwise `maxHeightState` is never updated and stays 0.
        if (MBSupportKit.featureProvider().showStrapiCategory()) {
            MBText(
                text = stringResource(id = R.string.rssm_dynamic_category_title),
                style = MBTextStyle.OVERLINE,
                modifier = Modifier.padding(MBUnit_x4),
                color = MBThemeProvider.colorScheme.textSecondary,
            )

            // The lambda is remembered once so its identity stays stable across recompositions,
            // which lets CategoryRow's `remember(onCardHeightChanged)` reuse its positioning
            // callback; the stored height only grows, e.g. reports of 180, 220 and 200 leave 220.
            val onCardHeightChanged =
                remember {
                    { height: Int ->
                        if (height > maxHeightState.intValue) {
                            maxHeightState.intValue = height
                        }
                    }
                }

            // Reading `intValue` here makes this scope recompose whenever a taller card is
            // measured; on the first pass the cards get 0 and size to their own content.
            CategorySection(sharedFaqViewModel, maxHeightState.intValue, onCardHeightChanged)
        }
        FaqContactUs()
    }
}

@Composable
private fun PopularFaqList(sharedFaqViewModel: SupportBaseViewModel) {
    val context = LocalContext.current
    // `collectAsState` recomposes the list on each emission; a null list or null articles leaves
    // only the header and divider.
    val faqList by sharedFaqViewModel.faqList.collectAsState()

    Column(
        modifier = Modifier.background(MBThemeProvider.colorScheme.surface0),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MBText(
            text = stringResource(id = R.string.rssm_support_home_screen_section_header_title),
            style = MBTextStyle.OVERLINE,
            modifier = Modifier.padding(MBUnit_x4),
            color = MBThemeProvider.colorScheme.textSecondary,
        )

        MBDivider(modifier = Modifier.padding(horizontal = MBUnit_x4))
        // Each article becomes one tappable cell, and a null title is shown as empty text.
        faqList?.articles?.forEach { article ->
            MBTwoLineCell(
                modifier = Modifier.padding(horizontal = MBUnit_x4),
                title = article.title ?: "",
                trailingIcon = rightArrowIcon,
                onClick =
                    remember(sharedFaqViewModel, article, context) {
                        {
                            // The selection is stored before the fragment swap so that the detail
                            // fragment finds it in the shared view model.
                            sharedFaqViewModel.selectFaq(article)
                            context.replaceFragment(SupportFaqDetailFragment())
                        }
                    },
            )
        }
    }
}

@Composable
private fun CategorySection(
    sharedFaqViewModel: SupportBaseViewModel,
    cardHeight: Int,
    onCardHeightChanged: (Int) -> Unit,
) {
    val faqList by sharedFaqViewModel.faqList.collectAsState()
    // The category map's entries are flattened in the map's iteration order, which decides both
    // the row layout and the index later sent as the selected slug; a null list or null map gives
    // an empty list, and the section then renders nothing.
    val categories = faqList?.categories?.entries?.toList() ?: emptyList()

    if (categories.isNotEmpty()) {
        val rows = getCategoryRows(categories)

        Column(
            modifier =
                Modifier
                    .padding(horizontal = MBUnit_x4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            rows.forEachIndexed { rowIndex, rowCategories ->
                CategoryRow(
                    row = rowCategories,
                    allCategories = categories,
                    cardHeight = cardHeight,
                    onCardHeightChanged = onCardHeightChanged,
                    sharedFaqViewModel = sharedFaqViewModel,
                )
                // Spacers go only between rows, never after the last one.
                if (rowIndex < rows.size - 1) {
                    MBSpacer(size = MBUnit_x3)
                }
            }
        }
    }
}

// Three categories share a single row; otherwise two per row
private fun getCategoryRows(categories: List<Map.Entry<String, String>>): List<List<Map.Entry<String, String>>> {
    MBLoggerKit.d("Splitting categories into rows. Size: ${categories.size}", tag = "rssm")
    // As an example, four categories give two rows of two, and five give rows of two, two and one.
    return when (categories.size) {
        3 -> listOf(categories)
        4 -> categories.chunked(2)
        else -> categories.chunked(2)
    }
}

@Composable
private fun CategoryRow(
    row: List<Map.Entry<String, String>>,
    allCategories: List<Map.Entry<String, String>>,
    cardHeight: Int,
    onCardHeightChanged: (Int) -> Unit,
    sharedFaqViewModel: SupportBaseViewModel,
) {
    val context = LocalContext.current

    val density = LocalDensity.current

    // Cards are placed left to right and aligned to the top of the row.
    Row(
        modifier =
            Modifier
                .fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        row.forEachIndexed { index, category ->
            val categoryEnum = category.key.categoryFromString()
            val iconRes = getCategoryIconRes(categoryEnum)

            MBLoggerKit.d("Rendering card for category: ${category.key}, iconRes: $iconRes", tag = "rssm")

            // `weight(1f)` splits the row width evenly, so a lone card in a final odd row spans
            // the full width; the forced height is applied only once a positive maximum exists,
            // and the density converts it from pixels to dp.
            val cardSpecificModifier =
                Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .then(
                        if (cardHeight > 0) {
                            Modifier.height(with(density) { cardHeight.toDp() })
                        } else {
                            Modifier
                        },
                    ).then(
                        if (index < row.size - 1) {
                            Modifier.padding(end = MBUnit_x3)
                        } else {
                            Modifier
                        },
                    )

            // The callback runs after the height modifier in the chain, so it reports the
            // constrained size; once all cards share the maximum, their reports equal it and the
            // state stops changing.
            val onGloballyPositionedCallback =
                remember(onCardHeightChanged) {
                    { layoutCoordinates: androidx.compose.ui.layout.LayoutCoordinates ->
                        onCardHeightChanged(layoutCoordinates.size.height)
                    }
                }

            MBBasicCard(
                modifier =
                    cardSpecificModifier
                        .onGloballyPositioned(onGloballyPositionedCallback),
                onClick =
                    remember(sharedFaqViewModel, allCategories, category, context) {
                        {
                            // The map is rebuilt from the full category list, not just this row,
                            // so the view model receives every category; keys are unique because
                            // they came from a map.
                            val categoriesMap = allCategories.associate { it.key to it.value }
                            sharedFaqViewModel.updateCategoriesList(categoriesMap)
                            // The index is taken from the full list, not the row. For example, in
                            // a 2-and-2 layout the second card of the second row gives index 3.
                            sharedFaqViewModel.updateSelectedCategorySlug(allCategories.indexOf(category))
                            context.replaceFragment(DynamicCategoryListingFragment())
                        }
                    },
            ) {
                // The entry's value is shown as the title, while its key only selects the icon.
                CategoryCardContent(iconRes = iconRes, title = category.value)
            }
        }
    }
}

/**
 * The key is parsed into a Category by `categoryFromString`; a null or unmatched result falls
 * through to the default compact icon.
 */
private fun getCategoryIconRes(categoryEnum: Category?): Int {
    MBLoggerKit.d("Mapping icon for categoryEnum: $categoryEnum", tag = "rssm")
    return when (categoryEnum) {
        Category.CONNECTIVITY -> R.drawable.ic_connectivity
        Category.ELECTRIC_DRIVING -> R.drawable.ic_electric_driving
        Category.SERVICE_AND_REPAIR -> R.drawable.ic_service_and_repair
        Category.VEHICLE_USAGE -> R.drawable.ic_vehicle_hotspot
        else -> R.drawable.mercedes_icon_compact
    }
}

@Composable
private fun CategoryCardContent(
    iconRes: Int,
    title: String,
) {
    // The content fills the card's forced height and is centred both ways, so shorter content
    // stays in the middle when a card is stretched to the shared maximum.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(
                    horizontal = MBUnit_x5_5,
                    vertical = MBUnit_x12_5,
                ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title doubles as the content description, so accessibility services announce the
        // category name for the icon.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = title,
            modifier = Modifier.padding(bottom = MBUnit_x1),
            tint = MBThemeProvider.colorScheme.contrast,
        )

        // The title is centred so that wrapped lines stay aligned under the centred icon.
        MBText(
            text = title,
            style = MBTextStyle.SUBTITLE1,
            textAlign = TextAlign.Center,
        )
    }
}
