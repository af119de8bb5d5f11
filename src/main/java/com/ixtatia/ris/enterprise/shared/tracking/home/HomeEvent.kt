/*
 * Declares one home screen event, a parameterless object reporting that the temporary access card
 * was shown; it is sent as a non-action with no values.
 */
package com.ixtatia.ris.enterprise.shared.tracking.home

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class HomeEvent(
	tag: String,
	isAction: Boolean,
	values: Map<String, String> = emptyMap(),
) : MyStarEvent(
	tag,
	isAction,
	values,
) {
	data object HomeTemporaryAccessCardShown : HomeEvent(EVENT_NAME_HOME_TEMPORARY_ACCESS_CARD_SHOWN, isAction = false)

	companion object {
		private const val EVENT_NAME_HOME_TEMPORARY_ACCESS_CARD_SHOWN = "home_temporaryAccessCard_shown"
	}
}
