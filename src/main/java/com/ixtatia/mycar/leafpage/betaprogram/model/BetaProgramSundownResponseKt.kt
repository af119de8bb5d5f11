/*
 * Maps a parsed sundown response onto the Parcelable BetaProgramSundown, copying all eight fields
 * by name without change.
 */
@file:JvmName("BetaProgramSundownResponseKt")

package com.ixtatia.mycar.leafpage.betaprogram.model

fun BetaProgramSundownResponse.toObjectDomain() = BetaProgramSundown(
    date = date, description = description,
    feedbackURL = feedbackURL, surveyURL = surveyURL, title = title, imageUrl = imageUrl,surveyCompletedDate = surveyCompletedDate,surveyHash = surveyHash
)
