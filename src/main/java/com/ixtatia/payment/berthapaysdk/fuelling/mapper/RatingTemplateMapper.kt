package com.ixtatia.payment.berthapaysdk.fuelling.mapper

import com.ixtatia.payment.berthapaysdk.fuelling.api.model.RatingTemplateResponse
import com.ixtatia.payment.berthapaysdk.fuelling.model.Feedback
import com.ixtatia.payment.berthapaysdk.fuelling.model.FeedbackItem
import com.ixtatia.payment.berthapaysdk.fuelling.model.RatingStar
import com.ixtatia.payment.berthapaysdk.fuelling.model.RatingTemplate

/** The rating sheet as the backend sends it, in the SDK's model: the stars in their order, each with its follow-up question if it has one. */
internal fun RatingTemplateResponse.toRatingTemplate(): RatingTemplate = RatingTemplate(
    title = title,
    description = description,
    stars = stars.map { star ->
        RatingStar(
            value = star.value,
            label = star.label,
            feedback = star.feedback?.let { feedback ->
                Feedback(feedback.question, feedback.items.map { FeedbackItem(it.key, it.label) })
            },
        )
    },
)
