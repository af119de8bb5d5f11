/*
 * Enum of action categories, each carrying the integer code that MyAIActionCategorySerializer
 * writes and reads in place of the name.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIActionCategorySerializer::class)
enum class MyAIActionCategory(val value: Int) {

	UNDEFINED(0),
	CAMERA(1),
	CLIMATE(2),
	COMFORT(3),
	VEHICLE(4),
	LIGHTING(5),
	MUSIC(6),
	SOUND_SETTINGS(7),
	NAVIGATION(8),
	REMINDERS(9),
	THEMES(10),
	WINDOWS(11),

	/**
	 * Fallback for unmatched input; its -1 code is kept apart from the listed codes 0 to 11.
	 */
	UNKNOWN_DEFAULT_API(-1);

	companion object {

		/**
		 * Exact, case-sensitive name match: "CAMERA" gives CAMERA, but "camera" or any unlisted
		 * string gives UNKNOWN_DEFAULT_API.
		 */
		fun from(status: String): MyAIActionCategory = when (status) {
			"UNDEFINED" -> UNDEFINED
			"CAMERA" -> CAMERA
			"CLIMATE" -> CLIMATE
			"COMFORT" -> COMFORT
			"VEHICLE" -> VEHICLE
			"LIGHTING" -> LIGHTING
			"MUSIC" -> MUSIC
			"SOUND_SETTINGS" -> SOUND_SETTINGS
			"NAVIGATION" -> NAVIGATION
			"REMINDERS" -> REMINDERS
			"THEMES" -> THEMES
			"WINDOWS" -> WINDOWS
			else -> UNKNOWN_DEFAULT_API
		}

	}

}
