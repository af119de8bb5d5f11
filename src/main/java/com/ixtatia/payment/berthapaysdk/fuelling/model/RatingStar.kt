/*
 * One star value with its label and an optional Feedback.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

data class RatingStar(
        val value: Int,
        val label: String,
        val feedback: Feedback?
)
