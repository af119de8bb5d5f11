/*
 * Thresholds for one rating round: normal sessions, remind-later sessions and successful commands.
 */
package com.ixtatia.mycar.rating

data class ShowRatingModel(
	val sessionCount: Int,
	val remindLaterSessionCount: Int,
	val successCommands: Int
)
