/*
 * Draws a rounded card that pages through the view state's tutorial items, with a page indicator,
 * a divider and back/next buttons below. One pager state drives the pager, the indicator and the
 * button labels, which are read from the current page's item. Button clicks launch coroutines that
 * pass the pager state, items and view state to backButtonPressed or nextButtonPressed.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.fuelnpayadditionaltutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarPageIndicator
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private val dividerDefaultHeight = 1.dp
private val viewPagerMinHeight = 340.dp
private val columnPadding = 30.dp

@Composable
fun AdditionalTutorialScreen(
    additionalTutorialViewState: AdditionalTutorialViewState
) {
    val pages = additionalTutorialViewState.items
    // pageCount is a lambda, so the pager re-reads pages.size when it asks for the count rather
    // than fixing it at first composition.
    val pagerState =
        rememberPagerState(
            pageCount = {
                pages.size
            }
        )
    // This scope is cancelled when the composable leaves composition, and any button-press
    // coroutine still running is cancelled with it.
    val scope: CoroutineScope = rememberCoroutineScope()

    Column(
        modifier =
        Modifier
            .padding(horizontal = columnPadding, vertical = 0.dp)
            .clip(AppTheme.shapes.roundedCornerMediumRadius)
            .background(AppTheme.colors.surface1)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // heightIn keeps the pager at least 340 dp tall so short pages do not shrink the card,
        // while taller pages can still grow it.
        HorizontalPager(
            state = pagerState,
            modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = viewPagerMinHeight),
            verticalAlignment = Alignment.Top
        ) { page ->
            AdditionalTutorialComponent(
                pages[page]
            )
        }
        TutorialIndicator(pagerState)
        TutorialDivider()
        // Labels come from the current page's item, so the item list must not be empty, because
        // index 0 of an empty list throws. With three items and the pager on page 1, the second
        // item's texts are shown.
        AdditionalTutorialActionButtons(
            backButtonText = pages[pagerState.currentPage].backButtonText,
            nextButtonText = pages[pagerState.currentPage].nextButtonText,
            backButtonClickAction = {
                scope.launch {
                    // Launched in scope so the handler can suspend without blocking the click
                    // callback.
                    backButtonPressed(
                        pagerState,
                        pages,
                        additionalTutorialViewState
                    )
                }
            },
            nextButtonClickAction = {
                scope.launch {
                    nextButtonPressed(
                        pagerState,
                        pages,
                        additionalTutorialViewState
                    )
                }
            }
        )
    }
}

@Composable
fun TutorialDivider() {
    HorizontalDivider(
        modifier =
        Modifier.padding(
            horizontal = AppTheme.dimensions.paddingDefault,
            vertical = 0.dp
        ),
        thickness = dividerDefaultHeight,
        color = AppTheme.colors.grey3
    )
}

/**
 * Takes the same pagerState as the pager, so the indicator follows the current page.
 */
@Composable
fun TutorialIndicator(pagerState: PagerState) {
    MyStarPageIndicator(
        pagerState,
        modifier =
        Modifier
            .padding(AppTheme.dimensions.paddingDefault)
            .wrapContentHeight()
            .wrapContentWidth()
    )
}

@MyStarPreview
@Composable
fun AdditionalTutorialUIPreview() {
    AppTheme {
    }
}
