package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.fuelnpayadditionaltutorial

import androidx.compose.foundation.pager.PagerState

/**
 * The tutorial's steps; [onClose] ends the tutorial, [onSkip] tells that it was skipped.
 */
data class AdditionalTutorialViewState(
    val items: List<AdditionalTutorialItem>,
    val onClose: () -> Unit,
    val onSkip: () -> Unit
)

/**
 * Back goes one step back; on the first step it skips the tutorial, which closes it.
 */
suspend fun backButtonPressed(
    pagerState: PagerState,
    pages: List<AdditionalTutorialItem>,
    viewState: AdditionalTutorialViewState
) {
    if (pagerState.currentPage == 0 || pages.isEmpty()) {
        viewState.onSkip()
        viewState.onClose()
    } else {
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
    }
}

/**
 * Next goes one step on; on the last step it closes the tutorial.
 */
suspend fun nextButtonPressed(
    pagerState: PagerState,
    pages: List<AdditionalTutorialItem>,
    viewState: AdditionalTutorialViewState
) {
    if (pagerState.currentPage >= pages.lastIndex) {
        viewState.onClose()
    } else {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
