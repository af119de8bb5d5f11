/*
 * Holds a question and its answer items, both defaulting to empty.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

data class Feedback(
    val question: String = "",
    val items: List<FeedbackItem> = listOf()
)
