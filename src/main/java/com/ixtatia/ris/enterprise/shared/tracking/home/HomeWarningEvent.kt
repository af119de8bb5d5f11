/*
 * Builds the home warning analytics events: a click on an alert, a click on a home warning, and an
 * impression of the home warning content. Callers choose linkName and typeName from the public
 * companion constants, though any String is accepted; the private constants fix the tags and the
 * fallback values. The two click events are sent as actions, and the content event as a
 * non-action.
 */
package com.ixtatia.ris.enterprise.shared.tracking.home

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class HomeWarningEvent(
	tag: String,
	isAction: Boolean,
	values: Map<String, String> = emptyMap(),
) : MyStarEvent(
	tag,
	isAction,
	values,
) {

	// analytics when clicking on a alert
	class AlertWarningClickEvent(
		linkName: String,
		typeName: String,
	) : HomeWarningEvent(
		EVENT_ALERTS_NAME,
		isAction = true,
		mapOf(
			"link_name" to linkName,
			"leaf_name" to EVENT_ALERTS_NAME,
			"type_name" to typeName,
		),
	)

	// analytics when clicking on a warning from home
	class HomeWarningClickEvent(
		linkName: String,
		warningName: String?,
	) : HomeWarningEvent(
		EVENT_HOME_NAME,
		isAction = true,
		mutableMapOf<String, String>().apply {
			put("link_name", linkName)
			put("screen", "home")
			/**
			 * A null warningName leaves the key out entirely instead of sending a placeholder,
			 * unlike HomeWarningContentEvent.
			 */
			if (warningName != null) {
				put("warning_name", warningName)
			}
		},
	)

	class HomeWarningContentEvent(
		warningName: String?,
		serviceName: String?,
	) : HomeWarningEvent(
		EVENT_HOME_CONTENT,
		isAction = false,
		mutableMapOf<String, String>().apply {
			// Here every key is always present: a null warningName becomes "none" and a null
			// serviceName becomes "not_available", so (null, null) sends screen=home,
			// warning_name=none and service_name=not_available.
			put("screen", "home")
			put("warning_name", warningName ?: EVENT_NO_HOME_WARNINGS)
			put("service_name", serviceName ?: EVENT_REMOTE_CONTROL_NOT_AVAILABLE_VALUE)
		},
	)

	companion object {
		private const val EVENT_HOME_CONTENT = "home_impression_content"
		// The public LINK_NAME_* and TYPE_NAME_* strings are the values callers can pass; each one
		// goes into the map as a raw value, so renaming one changes the reported data.
		const val LINK_NAME_EXPIRE_SOON = "digital_extras_expiring"
		const val LINK_NAME_ALARM_ACTIVE = "alarm_active"
		const val LINK_NAME_HOOD_OPEN = "hood_open"
		const val LINK_NAME_DOORS_OPEN = "doors_open"
		const val LINK_NAME_MOBILO = "mobilo"
		const val LINK_NAME_TRUNK_OPEN = "trunk_open"
		const val LINK_NAME_FUEL_FLAP_OPEN = "fuel_flap_open"
		const val LINK_NAME_CHARGE_FLAP_OPEN = "charge_flap_open"
		const val LINK_NAME_ENGINE_SHUT_OFF = "engine_shut_off"
		const val LINK_NAME_NEXT_SERVICE = "maintenance_service"
		const val LINK_NAME_LEGAL_INSPECTION = "legal_inspection"
		const val LINK_NAME_CHARGING_ERROR = "charging_error"
		const val LINK_NAME_KEY_INACTIVE = "key_inactive"
		const val LINK_NAME_VEHICLE_UNLOCKED = "vehicle_unlocked"
		const val LINK_NAME_SOFTWARE_UPDATE = "software_update"
		const val LINK_NAME_OPEN_WARNINGS_LIST = "open_warnings_list"
		const val LINK_NAME_STARTER_BATTERY = "starter_battery_low"
		const val LINK_NAME_STARTER_BATTERY_VERY_LOW = "starter_battery_very_low"
		const val LINK_NAME_SUNROOF_OPEN = "sunroof_open"
		const val LINK_NAME_ROOFTOP_OPEN = "rooftop_open"
		const val LINK_NAME_SERVICE_OVERDUE = "service_overdue"
		const val LINK_NAME_CLICK_WARNING = "click_warning"
		const val LINK_NAME_PARKING_BREAK_RELEASED = "parking_brake_released"
		const val LINK_NAME_COLLISION_DETECTED = "collision_detected"
		const val LINK_NAME_WINDOWS_OPEN = "windows_open"
		const val LINK_NAME_WASHER_FLUID_LOW = "washer_fluid_low"
		const val LINK_NAME_COOLANT_LOW = "coolant_low"
		const val LINK_NAME_BRAKE_FLUID_LOW = "brake_fluid_low"
		const val LINK_NAME_BRAKE_LINING_LOW = "brake_lining_low"
		const val LINK_NAME_TIRE_PRESSURE = "tire_pressure_low"
		const val LINK_NAME_STARTER_BATTERY_HEALTH = "starter_battery_health"
		const val LINK_NAME_SOC_CALIBRATION_SOFT = "hv_battery_soc_calibration_soft"
		const val LINK_NAME_WARRANTY = "warranty"
		const val LINK_NAME_THERMAL_PROPAGATION = "thermal_propagation"
		const val LINK_NAME_OCCUPANT_PRESENCE_DETECTION = "occupant_presence_detection"
		const val TYPE_NAME_INFO = "info"
		const val TYPE_NAME_WARNINGS = "warnings"
		const val TYPE_NAME_CRITICAL_ALERTS = "critical_alerts"
		// AlertWarningClickEvent uses this value twice, as its tag and as its leaf_name value, so
		// changing it changes both.
		private const val EVENT_ALERTS_NAME = "alerts"
		private const val EVENT_HOME_NAME = "home_warnings"
		private const val EVENT_NO_HOME_WARNINGS = "none"
		// This is the fallback for a null serviceName; its text is the same as
		// HomeLinkoutEvent.PARAM_NAME_NOT_AVAILABLE.
		private const val EVENT_REMOTE_CONTROL_NOT_AVAILABLE_VALUE = "not_available"
	}
}
