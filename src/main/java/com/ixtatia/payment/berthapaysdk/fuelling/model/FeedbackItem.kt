package com.ixtatia.payment.berthapaysdk.fuelling.model

/** One answer the rating sheet offers as a chip: the [key] sent back with the rating and the [label] shown. */
data class FeedbackItem(
    val key: String,
    val label: String,
)
