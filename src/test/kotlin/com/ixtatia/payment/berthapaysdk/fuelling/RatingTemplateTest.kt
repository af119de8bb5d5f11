/*
 * Parses a rating-template JSON with a Moshi adapter for RatingTemplateResponse and maps it
 * through toRatingTemplate. It then checks that the stars keep their JSON order and that only a
 * star whose JSON has a feedback object gets a question and items.
 */
package com.ixtatia.payment.berthapaysdk.fuelling

import com.ixtatia.payment.berthapaysdk.fuelling.api.model.RatingTemplateResponse
import com.ixtatia.payment.berthapaysdk.fuelling.mapper.toRatingTemplate
import com.ixtatia.payment.berthapaysdk.fuelling.model.FeedbackItem
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rating sheet after a fueling, from the backend's JSON to the SDK's model that the rating screen shows. */
class RatingTemplateTest {

    @Test
    fun starsKeepTheirOrderAndOnlyThoseWithAQuestionAskIt() {
        // Two stars: value 1 has a feedback object with one item, and value 5 has no feedback key
        // at all.
        val json = """{"title":"How was it?","description":"Rate your fueling","stars":[
            {"value":1,"label":"Bad","feedback":{"question":"What went wrong?","items":[{"key":"pump","label":"The pump"}]}},
            {"value":5,"label":"Great"}]}"""
        // Moshi's fromJson returns null for a JSON null literal, so the !! fails the test here
        // instead of at a later assertion.
        val template = Moshi.Builder().build().adapter(RatingTemplateResponse::class.java).fromJson(json)!!.toRatingTemplate()

        assertEquals(listOf(1, 5), template.stars.map { it.value })
        assertEquals("What went wrong?", template.stars[0].feedback!!.question)
        assertEquals(listOf(FeedbackItem("pump", "The pump")), template.stars[0].feedback!!.items)
        // A missing feedback key maps to null feedback, not to an empty feedback object.
        assertNull(template.stars[1].feedback)
    }
}
