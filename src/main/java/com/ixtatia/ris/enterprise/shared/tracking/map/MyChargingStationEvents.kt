/*
 * Builds map-screen tracking events for adding, creating, editing and closing a charging station,
 * each a MyStarEvent flagged true with screen "map" and a link_name. InteractingFieldsTracker
 * keeps one status character per form field and flattens them into a ten-character string. The
 * Close, Create and Edit events read that string and a pin-moved flag once, when they are
 * constructed, so callers update the tracker before creating an event and call reset to start a
 * fresh form.
 */
package com.ixtatia.ris.enterprise.shared.tracking.map

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Subclasses built through this constructor carry exactly two values, link_name and screen; the
 * Close, Create and Edit classes below extend MyStarEvent directly instead, which lets them add
 * status and pin_status.
 */
sealed class MyChargingStationEvents(tag: String, linkName: String) :
    MyStarEvent(tag, true, mapOf("link_name" to linkName, "screen" to "map")) {

    companion object {
        const val LINK_NAME_START = "start"
        const val LINK_NAME_CLOSE = "close"
        const val LINK_NAME_CREATE = "create"
        const val LINK_NAME_EDIT = "edit"
        const val CHARGING_STATION_ADD = "charging_station_add"
        const val CHARGING_STATION_INTERACTIONS = "charging_station_interactions"
        const val CHARGING_STATION_EDIT = "edit_charging_station"
        const val INTERACTING_FIELDS_STATUS = "status"
        const val PIN_STATUS = "pin_status"
        /**
         * ZERO and ONE are the pin_status values: ONE when the pin was moved, ZERO otherwise.
         */
        const val ZERO = "0"
        const val ONE = "1"
    }

    enum class InteractingField {
        FIELD_NAME,
        FIELD_STREET,
        FIELD_NR,
        FIELD_ZIP,
        FIELD_CITY,
        FIELD_SPEED,
        FIELD_PRICE,
        FIELD_SHOW_ON_MAP,
        FIELD_CHARGING_HISTORY,
        FIELD_CHARGING_REIMBURSEMENT,
    }

    interface TrackableField {
        fun interact(field: InteractingField)
    }

    class InteractingFieldsTracker {
        /**
         * Holds one character per field; init and reset keep all ten keys present, otherwise the
         * string template in toTrackingStatusParam would print null for a missing key.
         */
        private val fieldMap = mutableMapOf<InteractingField, Char>()

        init {
            reset()
        }

        fun reset() {
            fieldMap.clear()
            // Text fields start at '0' and the three toggle fields at '2', so a fresh tracker
            // reports "0000000222".
            fieldMap.putAll(
                mapOf(
                    InteractingField.FIELD_NAME to '0',
                    InteractingField.FIELD_STREET to '0',
                    InteractingField.FIELD_NR to '0',
                    InteractingField.FIELD_ZIP to '0',
                    InteractingField.FIELD_CITY to '0',
                    InteractingField.FIELD_SPEED to '0',
                    InteractingField.FIELD_PRICE to '0',
                    InteractingField.FIELD_SHOW_ON_MAP to '2',
                    InteractingField.FIELD_CHARGING_HISTORY to '2',
                    InteractingField.FIELD_CHARGING_REIMBURSEMENT to '2',
                ),
            )
        }

        /**
         * Characters follow InteractingField declaration order; after
         * markFieldAsInteracted(FIELD_NAME) and setToggleValue(FIELD_SHOW_ON_MAP, false) a fresh
         * tracker yields "1000000022".
         */
        fun toTrackingStatusParam(): String =
            "${fieldMap[InteractingField.FIELD_NAME]}${fieldMap[InteractingField.FIELD_STREET]}${fieldMap[InteractingField.FIELD_NR]}${fieldMap[InteractingField.FIELD_ZIP]}${fieldMap[InteractingField.FIELD_CITY]}${fieldMap[InteractingField.FIELD_SPEED]}${fieldMap[InteractingField.FIELD_PRICE]}${fieldMap[InteractingField.FIELD_SHOW_ON_MAP]}${fieldMap[InteractingField.FIELD_CHARGING_HISTORY]}${fieldMap[InteractingField.FIELD_CHARGING_REIMBURSEMENT]}"

        fun markFieldAsInteracted(field: InteractingField) {
            fieldMap[field] = '1'
        }

        fun setToggleValue(field: InteractingField, checked: Boolean) {
            fieldMap[field] = if (checked) '1' else '0'
        }
    }

    data object AddChargingStationEvent : MyChargingStationEvents(CHARGING_STATION_ADD, LINK_NAME_START)

    /**
     * Shares the CHARGING_STATION_EDIT tag with EditChargingStationEvent and differs from it only
     * by link_name close.
     */
    class CloseChargingStationEvent(fieldTracker: InteractingFieldsTracker, wasPinMoved: Boolean) :
        MyStarEvent(CHARGING_STATION_EDIT, true, mapOf(
            "link_name" to LINK_NAME_CLOSE,
            "screen" to "map",
            INTERACTING_FIELDS_STATUS to  fieldTracker.toTrackingStatusParam(),
            PIN_STATUS to (if (wasPinMoved) ONE else ZERO)
            ))

    class CreateChargingStationEvent(fieldTracker: InteractingFieldsTracker, wasPinMoved: Boolean) :
        MyStarEvent(CHARGING_STATION_INTERACTIONS, true, mapOf(
            "link_name" to LINK_NAME_CREATE,
            "screen" to "map",
            INTERACTING_FIELDS_STATUS to  fieldTracker.toTrackingStatusParam(),
            PIN_STATUS to (if (wasPinMoved) ONE else ZERO)
        ))

    class EditChargingStationEvent(fieldTracker: InteractingFieldsTracker, wasPinMoved: Boolean) :
        MyStarEvent(CHARGING_STATION_EDIT, true, mapOf(
            "link_name" to LINK_NAME_EDIT,
            "screen" to "map",
            INTERACTING_FIELDS_STATUS to  fieldTracker.toTrackingStatusParam(),
            PIN_STATUS to (if (wasPinMoved) ONE else ZERO)
        ))


}
