package com.ixtatia.ris.enterprise.mymap.fueling.ui.fivestarrating

import com.ixtatia.payment.berthapaysdk.fuelling.model.FeedbackItem
import com.ixtatia.payment.berthapaysdk.fuelling.model.RatingTemplate

/**
 * What the rating sheet shows: its title and buttons (the click actions get the page they were pressed on), the
 * rating question and, per star count, its caption and the feedback asked for it.
 */
internal data class FiveStarRatingData(
    val dialogTitle: String,
    val closeDialog: () -> Unit,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val positiveButtonClickAction: (Int) -> Unit,
    val negativeButtonClickAction: (Int) -> Unit,
    val ratingQuestionText: String,
    val ratingData: List<RatingData>,
)

/** A star count ([key]) with its caption and the feedback asked for it. */
internal data class RatingData(val key: Int, val ratingText: String, val feedback: FeedbackData?)

/** The feedback question and the chips offered for a star count. */
internal data class FeedbackData(val feedbackQuestionText: String, val feedbackItems: List<FeedbackItem>)

/**
 * The backend's rating template as the sheet shows it: its title and description, the stars in ascending order.
 */
internal fun RatingTemplate.toFiveStarRatingData(
    viewMapper: FiveStarRatingViewMapper,
    positiveButtonClickAction: (Int) -> Unit,
    negativeButtonClickAction: (Int) -> Unit,
    closeDialog: () -> Unit,
) = FiveStarRatingData(
    dialogTitle = title,
    closeDialog = closeDialog,
    positiveButtonText = viewMapper.positiveButtonText,
    negativeButtonText = viewMapper.negativeButtonText,
    positiveButtonClickAction = positiveButtonClickAction,
    negativeButtonClickAction = negativeButtonClickAction,
    ratingQuestionText = description,
    ratingData = stars.sortedBy { it.value }.map { star ->
        RatingData(star.value, star.label, star.feedback?.let { FeedbackData(it.question, it.items) })
    },
)
