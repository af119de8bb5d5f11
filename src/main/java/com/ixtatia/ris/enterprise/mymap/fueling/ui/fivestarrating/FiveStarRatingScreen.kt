/*
 * Renders a two-page rating dialog: one page of five stars, and one page of feedback chips for the
 * chosen rating. FiveStarRatingScreen reads the view model's flows and passes plain values and
 * callbacks down to FiveStarRatingContent, which owns the pager and the dialog buttons. Star and
 * chip taps go back to the view model, and the page on screen follows the view model's page index.
 * The rating is used directly as an index into ratingData, so that list needs an entry for each
 * value from 0 up to the highest rating. Previews at the end render both pages with sample data.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.fivestarrating

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.payment.berthapaysdk.fuelling.model.FeedbackItem
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.DialogContent

/**
 * Chips per feedback row; FeedbackContent divides each item's position by this to find its row.
 */
private const val NUMBER_OF_COLUMNS = 2

/**
 * Pager index of the star page; any other index shows the feedback page.
 */
private const val RATING_SCREEN_INDEX = 0

/**
 * Two pages: the star page and the feedback page.
 */
private const val PAGE_COUNT = 2

/**
 * Minimum pager height; taller page content can still make the pager grow.
 */
private val viewPagerMinHeight = 100.dp

/**
 * Start and end inset of the star row, whose stars are spread evenly across the remaining width.
 */
private val ratingBarHorizontalPadding = 60.dp

private val filterChipCornerRadius = 18.dp

/**
 * Connects the view model to the dialog UI. Nothing is drawn while fiveStarRatingData holds null.
 */
@Composable
internal fun FiveStarRatingScreen(
    dismissAllowingStateLoss: () -> Unit,
    viewModel: FiveStarRatingViewModel,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The closeDialog observer is attached when the lifecycle delivers ON_CREATE. Because it is
    // tied to lifecycleOwner, LiveData removes it when that owner is destroyed. The remembered
    // lambda keeps one instance across recompositions unless one of its three keys changes.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_CREATE,
        onEvent = remember(viewModel, lifecycleOwner, dismissAllowingStateLoss) {
            {
                viewModel.closeDialog.observe(lifecycleOwner) { closeDialog ->
                    if (closeDialog) {
                        // Only a true value dismisses; a false value leaves the dialog open.
                        dismissAllowingStateLoss()
                    }
                }
            }
        },
    )

    // Each collectAsState recomposes this screen when its flow emits, so the content below
    // receives the newest values.
    val fiveStarRatingData = viewModel.fiveStarRatingData.collectAsState()
    val ratingState = viewModel.ratingState.collectAsState()
    val pagingState = viewModel.pagingState.collectAsState()
    val selectedFeedbackChips = viewModel.selectedFeedbackChips.collectAsState()


    // The callbacks are remembered with viewModel as the key, so they keep their identity between
    // recompositions and do not count as new parameters.
    fiveStarRatingData.value?.let { fiveStarRatingDataValue ->
        FiveStarRatingContent(
            state = fiveStarRatingDataValue,
            rating = ratingState.value,
            currentPageIndex = pagingState.value,
            changeRating = remember(viewModel) {
                { vendorIndex -> viewModel.changeRating(vendorIndex) }
            },
            feedbackChipClicked = remember(viewModel) {
                { key -> viewModel.changeFeedbackChip(key) }
            },
            selectedFeedbackChips = selectedFeedbackChips.value
        )
    }
}

/**
 * Holds no state of its own apart from the pager. Everything shown comes from the parameters, and
 * the caller decides the page through currentPageIndex.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
internal fun FiveStarRatingContent(
    state: FiveStarRatingData,
    rating: Int,
    currentPageIndex: Int,
    changeRating: (Int) -> Unit,
    feedbackChipClicked: (String) -> Unit,
    selectedFeedbackChips: List<String>
) {
    // Starts on the star page with a fixed page count.
    val pagerState = rememberPagerState(
        initialPage = RATING_SCREEN_INDEX,
        pageCount = { PAGE_COUNT }
    )

    // Restarts only when currentPageIndex changes, because PAGE_COUNT is a constant, and jumps to
    // that page without animation. User scrolling is off, so this is the only path that changes
    // the page.
    LaunchedEffect(currentPageIndex, PAGE_COUNT) {
        pagerState.scrollToPage(currentPageIndex)
    }

    // This enables the positive button. On the rating page it needs at least one star, and on the feedback
    // page at least one selected chip. It reads the pager's actual current page, not the requested
    // index.
    val showPreviousButton =
        if (pagerState.currentPage == RATING_SCREEN_INDEX) rating > 0 else selectedFeedbackChips.isNotEmpty()

    DialogContent(
        title = state.dialogTitle,
        showCloseButton = true,
        onCloseClick = state.closeDialog,
        positiveButtonText = state.positiveButtonText,
        positiveButtonClickAction = remember(state, pagerState) {
            {
                // The page is read when the button is clicked, not when the lambda is built. The
                // callback therefore gets the page actually on screen, for example 1 after the
                // view model has moved to feedback.
                state.positiveButtonClickAction.invoke(
                    pagerState.currentPage
                )
            }
        },
        negativeButtonText = state.negativeButtonText,
        negativeButtonClickAction = remember(state, pagerState) {
            {
                // The negative button reads the page at click time in the same way, so the caller
                // can act differently on each page.
                state.negativeButtonClickAction.invoke(
                    pagerState.currentPage
                )
            }
        },
        isPositiveEnabled = showPreviousButton
    ) {
        // Swipes are ignored; pages change only through the LaunchedEffect above.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = viewPagerMinHeight),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false
        ) { index ->
            if (index == RATING_SCREEN_INDEX) {
                RatingContent(
                    ratingData = state.ratingData,
                    questionText = state.ratingQuestionText,
                    rating = rating,
                    onRatingChange = { changeRating(it) }
                )
            } else {
                // Feedback follows the current rating by list position, not by RatingData.key:
                // with rating 3 it reads ratingData[3]. When feedback is null, no chips are shown
                // and the question is empty.
                val feedbackItems = state.ratingData[rating].feedback?.feedbackItems
                    ?: listOf()
                val feedbackQuestionText =
                    state.ratingData[rating].feedback?.feedbackQuestionText
                        ?: ""
                FeedbackContent(feedbackItems, selectedFeedbackChips, feedbackQuestionText, feedbackChipClicked)
            }
        }

    }
}

/**
 * Question text, the star row, and a label for the current rating taken from ratingData at the
 * rating's position.
 */
@Composable
private fun RatingContent(
    ratingData: List<RatingData>,
    questionText: String,
    rating: Int,
    onRatingChange: (Int) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Body1(
            text = questionText,
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
            textAlign = TextAlign.Center
        )
        RatingBar(
            modifier = Modifier.padding(
                start = ratingBarHorizontalPadding,
                top = AppTheme.dimensions.paddingDefault,
                end = ratingBarHorizontalPadding
            ),
            rating = rating,
            onRatingChange = { onRatingChange(it) },
        )
        // Index 0 is used while no star is chosen; in the preview data that entry reads "Tap a
        // star to rate".
        Subtitle2(
            text = ratingData[rating].ratingText,
            textColor = AppTheme.colors.textTertiary,
            modifier = Modifier.padding(
                top = AppTheme.dimensions.paddingDefault,
            ),
        )
    }
}

/**
 * Lays out the feedback question and then the chips in rows of NUMBER_OF_COLUMNS. Taps report the
 * chip's key.
 */
@Composable
private fun FeedbackContent(
    feedbackItems: List<FeedbackItem>,
    selectedChips: List<String>,
    questionText: String,
    onChipClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Body1(
            text = questionText,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(bottom = AppTheme.dimensions.paddingSmall)
                .fillMaxWidth()
        )
        // With five items, the positions 0 to 4 map to rows 0, 0, 1, 1 and 2, which gives [key1,
        // key2], [key3, key4], [key5]. indexOf returns the first match, so an instance listed
        // twice is placed by its first position both times.
        val rows: Collection<List<FeedbackItem>> = feedbackItems
            .groupBy { feedBackItem ->
                feedbackItems.indexOf(feedBackItem) / NUMBER_OF_COLUMNS
            }.values
        // groupBy keeps rows in order of first appearance, so rows render top to bottom in list
        // order.
        for (row in rows) {
            FeedbackRow(row, selectedChips, onChipClick)
        }
    }
}

@Composable
private fun FeedbackRow(
    row: List<FeedbackItem>,
    selectedChips: List<String>,
    onChipClick: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        for (item in row) {
            // Selection is matched by key, so chips that share a key are highlighted together.
            val isSelected = selectedChips.contains(item.key)
            // Both container colours are the same, so only the text colour and the border show
            // that a chip is selected. Each chip takes an equal weighted share of the row, so a
            // lone chip in the last row gets the whole width, and wrapContentWidth centres it
            // there.
            FilterChip(
                selected = isSelected,
                onClick = { onChipClick(item.key) },
                label = {
                    Body2(
                        item.label,
                        textColor = if (isSelected) AppTheme.colors.accentPrimary else AppTheme.colors.textPrimary,
                        modifier = Modifier.padding(AppTheme.dimensions.paddingTiny),
                        textAlign = TextAlign.Center
                    )
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .wrapContentWidth(),
                shape = RoundedCornerShape(filterChipCornerRadius),
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = AppTheme.colors.surface3,
                    containerColor = AppTheme.colors.surface3
                ),
                border = BorderStroke(
                    color = if (isSelected) AppTheme.colors.accentPrimary else AppTheme.colors.grey2_75,
                    width = 1.dp
                )
            )
        }
    }
}

/**
 * Draws max stars. A tap reports a rating from 1 to max, so the row itself can never set 0.
 */
@Composable
private fun RatingBar(
    modifier: Modifier,
    rating: Int,
    max: Int = 5,
    onRatingChange: (Int) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // A star at index i is filled and tinted when i < rating. With rating 3, stars 0 to 2 are
        // filled and stars 3 and 4 are empty. Tapping the star at index 2 reports 3.
        repeat(max) { index ->
            Icon(
                painter = painterResource(
                    id = if (index + 1 <= rating) {
                        R.drawable.ic_favorite_filled
                    } else {
                        R.drawable.ic_favorite_empty
                    }
                ),
                contentDescription = null,
                tint = if (index < rating) AppTheme.colors.accentPrimary else AppTheme.colors.contrast,
                modifier = Modifier.clickable { onRatingChange(index + 1) }
            )
        }
    }
}

/**
 * Star page at rating 1: one filled star, the "Very bad" label and an enabled positive button.
 */
@MyStarPreview
@Composable
fun FiveStarRatingContentPreview() {
    AppTheme {
        FiveStarRatingContent(
            state = FIVE_STAR_RATING_DATA_PREVIEW_STATE,
            rating = 1,
            currentPageIndex = 0,
            changeRating = {},
            feedbackChipClicked = {},
            selectedFeedbackChips = listOf("key1")
        )
    }
}

/**
 * Renders FeedbackContent directly inside the dialog without the pager, with key1 highlighted.
 */
@MyStarPreview
@Composable
fun FiveStarRatingChipFeedbackPreview() {
    AppTheme {
        DialogContent(
            title = "Rate Fuel & Pay",
            showCloseButton = true,
            onCloseClick = {},
            positiveButtonText = "Submit",
            positiveButtonClickAction = {},
            negativeButtonText = "Skip",
            negativeButtonClickAction = {},
            isPositiveEnabled = false
        ) {
            FeedbackContent(
                feedbackItems = PREVIEW_FEEDBACKS,
                selectedChips = listOf("key1"),
                questionText = "How can we improve?",
                onChipClick = {},
            )
        }
    }
}

/**
 * Five items, which FeedbackContent lays out in rows of 2, 2 and 1.
 */
private val PREVIEW_FEEDBACKS = listOf(
    FeedbackItem(key = "key1", label = "Difficult to use asdasd longer textasdasdasd"),
    FeedbackItem(key = "key2", label = "Report an issue"),
    FeedbackItem(key = "key3", label = "Too slow"),
    FeedbackItem(key = "key4", label = "Limited Benefits"),
    FeedbackItem(key = "key5", label = "Technical Issues")
)

private const val FEEDBACK_QUESTION = "How can we improve?"

/**
 * Six entries cover ratings 0 to 5, so any value the star row can report, plus the unrated 0,
 * indexes an existing element. All entries share the same feedback.
 */
private val FIVE_STAR_RATING_DATA_PREVIEW_STATE = FiveStarRatingData(
    dialogTitle = "Rate Fuel & Pay",
    closeDialog = {},
    positiveButtonText = "Submit",
    negativeButtonText = "Skip",
    positiveButtonClickAction = {
    },
    negativeButtonClickAction = {
    },
    ratingQuestionText = "How do you rate your experience with the payment process?",
    ratingData = listOf(
        RatingData(
            key = 0,
            ratingText = "Tap a star to rate",
            feedback = FeedbackData(
                feedbackQuestionText = FEEDBACK_QUESTION,
                feedbackItems = PREVIEW_FEEDBACKS
            )
        ),
        RatingData(
            key = 1,
            ratingText = "Very bad",
            feedback = FeedbackData(
                feedbackQuestionText = FEEDBACK_QUESTION,
                feedbackItems = PREVIEW_FEEDBACKS
            )
        ),
        RatingData(
            key = 2,
            ratingText = "Bad",
            feedback = FeedbackData(
                feedbackQuestionText = FEEDBACK_QUESTION,
                feedbackItems = PREVIEW_FEEDBACKS
            )
        ),
        RatingData(
            key = 3,
            ratingText = "Average",
            feedback = FeedbackData(
                feedbackQuestionText = FEEDBACK_QUESTION,
                feedbackItems = PREVIEW_FEEDBACKS
            )
        ),
        RatingData(
            key = 4,
            ratingText = "Good",
            feedback = FeedbackData(
                feedbackQuestionText = FEEDBACK_QUESTION,
                feedbackItems = PREVIEW_FEEDBACKS
            )
        ),
        RatingData(
            key = 5,
            ratingText = "Excellent",
            feedback = FeedbackData(
                feedbackQuestionText = FEEDBACK_QUESTION,
                feedbackItems = PREVIEW_FEEDBACKS
            )
        )
    )
)
