/*
 * Shows a product FAQ as a list of numbered questions whose answers expand one at a time. FaqPage
 * gets page state from a Koin-provided FaqViewModel and hands it to LeafPage, along with the title
 * and two focus requesters. LeafPage's content lambda passes the FAQ list to FaqContent.
 * FaqContent keeps the single expanded index in saveable state and builds one FaqView per entry.
 * First and last rows pass the setter callbacks into the focus helpers, which fill FaqPage's focus
 * state; that state then flows back into LeafPage.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.faq

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.models.product.Faq
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.ExpandableContent
import com.ixtatia.sdk.ecommerce.ui.components.ExpandableHeader
import com.ixtatia.sdk.ecommerce.ui.components.HtmlText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.contentFirstItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.contentLastItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.ixtatia.sdk.ecommerce.ui.utils.noRippleClickable
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun FaqPage(
    closeBottomSheet: () -> Unit,
) {
    val viewModel = koinViewModel<FaqViewModel>()
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED,
    // so the page shows the last collected state while it is in the background.
    val pageUiState by viewModel.pageUiStateFlow.collectAsStateWithLifecycle()


    // The focus places for the focus group of this view
    val firstItemFocus = remember { mutableStateOf<FocusRequester?>(null) }
    val lastItemFocus = remember { mutableStateOf<FocusRequester?>(null) }
    // Both requesters start as null. When a row calls a setter, the state changes and FaqPage
    // recomposes, passing the new requester to LeafPage.
    LeafPage(
        title = localizedText(key = "faq_pageTitle").value,
        pageUiState = pageUiState,
        closeBottomSheet = closeBottomSheet,
        firstItemFocus = firstItemFocus.value,
        lastItemFocus = lastItemFocus.value

    ) {
        // `it` is the content LeafPage passes in. Null becomes an empty list, so the LazyColumn
        // renders no rows rather than failing.
        FaqContent(
            setFirstFocusItem = { focusRequester ->
                firstItemFocus.value = focusRequester
            },
            setLastFocusItem = { focusRequester ->
                lastItemFocus.value = focusRequester
            },
            faqs = it ?: emptyList(),
        )
    }
}

@Composable
internal fun FaqContent(
    setFirstFocusItem: (FocusRequester) -> Unit,
    setLastFocusItem: (FocusRequester) -> Unit,
    faqs: List<Faq>
) {
    // Save the faq item which has toggled
    var selectedIndexState = rememberSaveable {
        // -1 means no row is expanded, because list indices start at 0 and never match it.
        // rememberSaveable keeps the expanded row across configuration changes.
        mutableIntStateOf(-1)
    }

    LazyColumn(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .fillMaxHeight(),
    ) {
        // No key is given, so rows are identified by position. The saved index follows the
        // position, not a particular question, if the list changes.
        itemsIndexed(faqs) { index, faq ->
            val isExpanded = selectedIndexState.intValue == index
            // The click toggle keeps at most one row open. For example, if row 2 is open, clicking
            // row 4 opens 4 and closes 2, and clicking 4 again sets -1 to close it. isOnly is true
            // only for a one-item list.
            FaqView(
                faq = faq,
                index = index,
                expanded = isExpanded,
                isOnly = index == 0 && (faqs.lastIndex == 0), // first and last are the same
                isLast = index == faqs.lastIndex,
                setFirstFocusItem, setLastFocusItem,
                // On clicked the expandable card, update the faq which is selected and need to show
                onExpandableCardClicked = {
                    selectedIndexState.intValue = if (selectedIndexState.intValue == index) -1 else index
                },
            )
        }
    }
}

@Composable
internal fun FaqView(
    faq: Faq,
    index: Int,
    expanded: Boolean,
    isOnly: Boolean,
    isLast: Boolean,
    setFirstFocusItem: (FocusRequester) -> Unit,
    setLastFocusItem: (FocusRequester) -> Unit,
    onExpandableCardClicked: () -> Unit
) {
    // The same source feeds keyboardFocusable on the Column and noRippleClickable on the Row. Its
    // focus state therefore drives the border drawn by getFocusBorder.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    val modifier = Modifier
        .padding(top = 16.dp)
        .fillMaxWidth()
        .fillMaxHeight()
    // With three items, index 0 takes the first-item focus, index 2 takes the last, and index 1
    // gets the default requester. With a single item, isOnly and isLast are both true, so only the
    // last-item setter is called and the first stays null.
    val focusModifier = when {
        index == 0 && !isLast && !isOnly -> {
            Modifier.contentFirstItemFocus(setFirstFocusItem)
        }
        isOnly || isLast -> Modifier.contentLastItemFocus(setLastFocusItem)
        else -> Modifier.focusRequester(FocusRequester.Default)
    }

    // The focus modifier goes after padding and size, and before keyboardFocusable and the border,
    // so it applies to the whole padded row.
    val clickableModifier = modifier.then(focusModifier)

    Column(
        modifier = clickableModifier
            .keyboardFocusable(interactionSource = interactionSource)
            .getFocusBorder(isFocused),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Divider, don't show it before the first item
        if (index > 0) {
            // The divider sits above every row except the first, so it appears only between rows.
            DesignKitDivider(
                modifier = Modifier.padding(bottom = 16.dp),
            )
        }

        Row(
            modifier = Modifier.noRippleClickable(true, interactionSource) { onExpandableCardClicked() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Don't show index number if there is only one item
            if (!isOnly) {
                // The label is 1-based: index 0 shows "1.".
                Text(
                    text = "${index + 1}.",
                    style = EcomThemeProvider.typography.mbSubHeadline2Text,
                )
            }

            // weight(1F) gives the question and answer all the width left after the number and the
            // arrow.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = faq.question,
                    style = EcomThemeProvider.typography.mbSubHeadline2Text,
                )

                // A single answer is always visible whatever `expanded` holds. Its clicks still
                // toggle the saved index, but they don't hide anything.
                ExpandableContent(visible = expanded || isOnly) {
                    HtmlText(
                        htmlString = faq.answer,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .focusGroup(), // Separate focus group for the answer
                        textStyle = EcomThemeProvider.typography.mbBodyText,
                        linkStyle = SpanStyle(
                            color = EcomThemeProvider.colorScheme.textPrimary,
                            textDecoration = TextDecoration.Underline,
                        ),
                    )
                }
            }
            // Don't show arrow icon if there is only one item
            if (!isOnly) {
                // ExpandableHeader derives the rotation from `visible`, and the arrow turns by
                // that angle to show the open or closed state. The arrow is left out for a lone
                // item, which has no collapsed state.
                ExpandableHeader(visible = expanded) { rotation ->
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_down_24dp),
                        contentDescription = "arrow up or down",
                        modifier = Modifier
                            .align(Alignment.Top)
                            .offset(x = 4.dp)
                            .rotate(rotation),
                        alignment = Alignment.CenterEnd,
                        colorFilter = ColorFilter.tint(
                            EcomThemeProvider.colorScheme.contrast,
                        ),
                    )
                }
            }
        }
    }
}
