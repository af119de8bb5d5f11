/*
 * Holds composable lambdas that render the rating content and its feedback section with preview
 * state, fixed sample numbers and callbacks that do nothing, so both can be drawn without a view
 * model.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.fivestarrating

import androidx.compose.runtime.Composable

/**
 * Each lambda is built once, when the object initialises, and is reused on every access.
 */
internal object ComposableSingletons {
    //region FiveStarRatingContent
    val fiveStarRatingContentPreview: @Composable () -> Unit = {
        FiveStarRatingContent(
            FIVE_STAR_RATING_DATA_PREVIEW_STATE,
            3,
            2,
            { _: Int -> },
            { _: String -> },
            emptyList()
        )
    }
    //endregion

    //region FiveStarRatingContent / Feedback
    val feedbackContentPreview: @Composable () -> Unit = {
        FeedbackContent(
            state = PREVIEW_FEEDBACKS,
            feedbackOptions = emptyList(),
            labelDescription = "How can we improve?",
            onFeedbackSelected = {}
        )
    }
    //endregion
}
