/*
 * Reports a swipe on the home vehicle image as an action tagged "carousel", with link_name "swipe"
 * and a direction entry.
 */
package com.ixtatia.ris.enterprise.shared.tracking.home

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class HomeVehicleImageEvent(
	tag: String,
	isAction: Boolean,
	values: Map<String, String> = emptyMap(),
) : MyStarEvent(
	tag,
	isAction,
	values,
) {

	class VehicleImageSwipe(
		isSwipeRight: Boolean,
	) : HomeVehicleImageEvent(
		EVENT_NAME_VEHICLE_IMAGE_SWIPED,
		isAction = true,
		mapOf(
			"link_name" to EVENT_LINK_NAME_SWIPE,
			EVENT_LINK_DIRECTION to if (isSwipeRight) EVENT_LINK_DIRECTION_RIGHT else EVENT_LINK_DIRECTION_LEFT,
		),
	)

	companion object {
		const val EVENT_LINK_NAME_SWIPE = "swipe"
		const val EVENT_LINK_DIRECTION = "direction"
		const val EVENT_LINK_DIRECTION_RIGHT = "right"
		const val EVENT_LINK_DIRECTION_LEFT = "left"

		const val EVENT_NAME_VEHICLE_IMAGE_SWIPED = "carousel"
	}
}
