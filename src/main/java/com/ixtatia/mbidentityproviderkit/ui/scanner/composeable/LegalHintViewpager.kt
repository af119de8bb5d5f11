/*
 * Shows a swipeable set of hint illustrations, where each page draws one or two images from a
 * LocalisedLegalHint, followed by a page indicator, a fixed title and explanation, and an OK
 * button. A single pager state is read by both HorizontalPager and MBPageControl, so the indicator
 * follows swipes. The whole column scrolls vertically and passes nested scroll to a hosting View.
 * The composable keeps no state beyond pager and scroll position; reacting to the button is left
 * to the caller through onButtonClick.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.composeable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.LocalisedLegalHint
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x9
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.pageindicator.MBPageControl
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun LegalHintViewpager(
    localisedHints: List<LocalisedLegalHint>,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The page count is supplied as a lambda, so the pager reads the list's current size rather
    // than a value captured once. An empty list gives zero pages, and only the text and button
    // remain visible.
    val pagerState = rememberPagerState(pageCount = { localisedHints.count() })
    // The interop connection lets this vertical scroll cooperate with a View-based scrolling
    // parent, such as a sheet hosted outside Compose. navigationBarsPadding keeps the button above
    // the system navigation bar.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxWidth()
            .padding(bottom = MBUnit_x4)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top alignment keeps pages of different heights lined up at their top edge, for example a
        // page with two images next to a page with one.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(bottom = MBUnit_x5),
            verticalAlignment = Alignment.Top
        ) { index ->
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it. Its width is a theme-defined fraction of the available width,
                // and ContentScale.Fit keeps the whole image visible without cropping.
                Image(
                    painter = painterResource(id = localisedHints[index].image1),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = MBUnit_x5)
                        .wrapContentHeight()
                        .fillMaxWidth(fraction = MBIdentityKitTheme.dimensions.legalBottomSheetImageFraction),
                    contentScale = ContentScale.Fit
                )
                // The second image is optional; when image2 is null, the page shows only the first
                // image.
                localisedHints[index].image2?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = MBUnit_x6)
                            .fillMaxWidth(fraction = MBIdentityKitTheme.dimensions.legalBottomSheetImageFraction),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
        // Reading currentPage here makes the indicator recompose whenever the pager settles on a
        // new page.
        MBPageControl(
            Modifier.padding(top = MBUnit_x3),
            pageCount = pagerState.pageCount,
            currentPage = pagerState.currentPage
        )
        // The title and explanation below are the same for every page; only the images change when
        // the user swipes.
        MBText(
            text = stringResource(id = R.string.verification_redact_sensitive_information_title),
            style = MBTextStyle.HEADLINE4SERIF,
            modifier = Modifier
                .padding(
                    start = MBUnit_x4,
                    top = MBUnit_x5,
                    end = MBUnit_x4
                ),
        )
        MBText(
            text = stringResource(id = R.string.verification_redact_sensitive_information),
            style = MBTextStyle.SUB_HEADLINE,
            modifier = Modifier
                .padding(
                    start = MBUnit_x4,
                    top = MBUnit_x3,
                    end = MBUnit_x4
                ),
            textAlign = TextAlign.Center
        )
        MBPrimaryButton(
            modifier = Modifier
                .padding(start = MBUnit_x4, top = MBUnit_x9, end = MBUnit_x4)
                .fillMaxWidth(),
            text = stringResource(id = R.string.general_ok),
            onClick = onButtonClick
        )
    }
}

@Composable
@Preview
private fun LegalHintViewpagerPreview() {
    MBUiDesignTheme {
        // The empty list gives the pager no pages, so the preview shows only the indicator, the
        // texts and the button.
        LegalHintViewpager(listOf(), {})
    }
}
