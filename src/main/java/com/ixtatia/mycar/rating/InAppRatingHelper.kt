/*
 * Keeps in SharedPreferences the counters that decide when the rating prompt appears. It stores
 * normal sessions, successful commands, a remind-later flag with its own session count, the
 * version last recorded, and an index into an ordered list of threshold models. In normal mode the
 * prompt needs both the session and command thresholds of the current model and a recorded version
 * other than "1.62.0". In remind-later mode it needs only the remind-later session threshold.
 * resetAndNext records the version, zeroes every counter, and moves to the next model, stopping at
 * the last one.
 */
package com.ixtatia.mycar.rating

import android.content.SharedPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 *	Class for helping with InApp rating model, counting session and success commands.
 *	Defines the logic for when show the rating dialog.
 */
class InAppRatingHelper(private val prefs: SharedPreferences){

	fun shouldShowRatingDialog(): Boolean {
		// With no model at the stored index the answer is false. resetAndNext never moves the
		// index past the last entry.
		val currentRatingModel = getCurrentRatingModel() ?: return false
		val successfullyCommands = prefs.getInt(IN_APP_SUCCESSFULLY_COMMANDS_TAG, 0)
		val sessionCount = prefs.getInt(IN_APP_SESSION_COUNTED_TAG, 0)

		val isRemindLaterActive = prefs.getBoolean(IN_APP_REMIND_LATER_ACTIVE,false)
		val remindSessionCount = prefs.getInt(IN_APP_REMIND_LATER_SESSION_COUNT, 0)
		val showedVersion = prefs.getString(IN_APP_RATING_SHOWED_VERSION,null)
		if (!isRemindLaterActive) {
			MyStarLogger.d("Session count : $sessionCount / ${currentRatingModel.sessionCount} " +
					", Command count : $successfullyCommands / ${currentRatingModel.successCommands}" +
					",Last version showed:${showedVersion} ,Current version :1.62.0")
			// With the first model (5, 30, 5), 5 sessions and 5 successful commands are enough.
			// After resetAndNext stores "1.62.0", this path stays false.
			return successfullyCommands >= currentRatingModel.successCommands &&
					sessionCount >= currentRatingModel.sessionCount && "1.62.0" != showedVersion
		} else {
			MyStarLogger.d("Session remind later count : $remindSessionCount / ${currentRatingModel.remindLaterSessionCount}" +
					",Last version showed:${showedVersion} ,Current version :1.62.0")
			// Ignores commands and version. With the first model, the prompt returns after 30
			// sessions counted since Later was chosen.
			return remindSessionCount >= currentRatingModel.remindLaterSessionCount
		}
	}

	fun incrementSessions(){
		// Each session is counted in only one counter, chosen by the remind-later flag.
		if (!prefs.getBoolean(IN_APP_REMIND_LATER_ACTIVE,false)) {
			increment(IN_APP_SESSION_COUNTED_TAG)
			val newCount = prefs.getInt(IN_APP_SESSION_COUNTED_TAG, 0)
			val currentRatingModel = getCurrentRatingModel()
			MyStarLogger.d("Session incremented, current count : $newCount / ${currentRatingModel?.sessionCount} ")
		} else {
			increment(IN_APP_REMIND_LATER_SESSION_COUNT)
			val newCount = prefs.getInt(IN_APP_REMIND_LATER_SESSION_COUNT, 0)
			val currentRatingModel = getCurrentRatingModel()
			MyStarLogger.d("Session remind me later incremented, current count : $newCount / ${currentRatingModel?.remindLaterSessionCount} ")
		}
	}

    fun incrementSuccessFullyCommands(){
        // Commands are counted in both modes, so they can pile up while remind-later is active.
        increment(IN_APP_SUCCESSFULLY_COMMANDS_TAG)
        val newCount = prefs.getInt(IN_APP_SUCCESSFULLY_COMMANDS_TAG, 0)
		val currentRatingModel = getCurrentRatingModel()
		MyStarLogger.d("SuccessFully command incremented, current count : $newCount / ${currentRatingModel?.successCommands}")
    }

	/**
	 * Function for resetting all the counters
	 * Reset all counter of InAppRating
	 * Increment IN_APP_RATING_INDEX_TAG
	 */
	fun resetAndNext(){
		// Each value is written through its own editor with apply. The in-memory values update at
		// once, and the disk writes happen in the background.
		prefs.edit().putString(IN_APP_RATING_SHOWED_VERSION, "1.62.0").apply()
		prefs.edit().putInt(IN_APP_SESSION_COUNTED_TAG, 0).apply()
		prefs.edit().putInt(IN_APP_SUCCESSFULLY_COMMANDS_TAG, 0).apply()
		prefs.edit().putBoolean(IN_APP_REMIND_LATER_ACTIVE, false).apply()
		prefs.edit().putInt(IN_APP_REMIND_LATER_SESSION_COUNT, 0).apply()
		// The index stops at 1, the last position. After the first round every later round uses
		// (60, 30, 5).
		if (prefs.getInt(IN_APP_RATING_INDEX_TAG, 0)	< showRatingModelList.size-1) {
			increment(IN_APP_RATING_INDEX_TAG)
		}
	}

	/**
	 * Resets command counter
	 */
	fun resetSuccessfullyCommands(){
		prefs.edit().putInt(IN_APP_SUCCESSFULLY_COMMANDS_TAG, 0).apply()
	}

	/**
	 * Function for delaying the rating pop up for later
	 * Sets Remind me later counter flag to true
	 * Resets remind later counter
	 * */
	fun remindMe(){
		// Session and command counters are left as they are. Only remind-later counting restarts
		// from zero.
		prefs.edit().putBoolean(IN_APP_REMIND_LATER_ACTIVE, true).apply()
		prefs.edit().putInt(IN_APP_REMIND_LATER_SESSION_COUNT,0).apply()
		MyStarLogger.d("Remind me later active")
	}

	private fun increment(tag: String){
		// A missing key counts as 0, so the first increment stores 1.
		val value = prefs.getInt(tag, 0)
		prefs.edit().putInt(tag, value+1).apply()
	}

	//return null if all the possibilities of the showRatingModel has been tried
	private fun getCurrentRatingModel(): ShowRatingModel? {
		val index = prefs.getInt(IN_APP_RATING_INDEX_TAG, 0)

		return showRatingModelList.getOrNull(index)
	}

	companion object {
		private const val IN_APP_SESSION_COUNTED_TAG = "INAPP_SESSIONS_COUNTED"
		private const val IN_APP_SUCCESSFULLY_COMMANDS_TAG = "INAPP_SUCCESSFULLY_COMMANDS_COUNTED"
		private const val IN_APP_RATING_SHOWED_VERSION = "IN_APP_RATING_SHOWED_VERSION"
		private const val IN_APP_RATING_INDEX_TAG = "IN_APP_RATING_INDEX_TAG"

		private const val IN_APP_REMIND_LATER_ACTIVE = "IN_APP_REMIND_LATER_ACTIVE"
		private const val IN_APP_REMIND_LATER_SESSION_COUNT = "IN_APP_REMIND_LATER_COUNT"

		/**
		 * Arguments are, in order, sessionCount, remindLaterSessionCount and successCommands.
		 */
		private val showRatingModelList: List<ShowRatingModel> = listOf(
			ShowRatingModel(5, 30, 5),
			ShowRatingModel(60, 30, 5),
		)
	}
}
