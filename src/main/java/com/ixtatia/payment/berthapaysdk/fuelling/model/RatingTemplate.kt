/*
 * Title, description and the list of RatingStar choices for a rating.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

data class RatingTemplate(
        val title: String,
        val description: String,
        val stars: List<RatingStar>
)
