/*
 * Defines the analytics event sent when an app card is opened: the app id goes under the key
 * "deeplink", and the index goes in as text, defaulting to "0".
 */
package com.ixtatia.ris.enterprise.shared.tracking.home

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class AppFamilyCardEvent(eventName: String, values: Map<String, String>) : MyStarEvent(eventName, false, values) {
	class Open(appId: String, index: Int = 0) : AppFamilyCardEvent(
		EVENT_NAME_APPS_CARD_OPEN,
		mapOf(
			Pair("deeplink", appId),
			Pair("index", index.toString()),
		),
	)

	companion object {
		private const val EVENT_NAME_APPS_CARD_OPEN = "apps_card_open"
	}
}
