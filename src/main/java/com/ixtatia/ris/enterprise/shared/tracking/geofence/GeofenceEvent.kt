/*
 * Defines a closed set of map-screen tracking events, and each subclass passes a fixed event name,
 * the flag true and a string map to MyStarEvent. Every map holds the caller's link name and the
 * screen value map. Only the add-area event also carries a selection type. The public companion
 * strings are link-name and selection-type values, though the constructors accept any string.
 */
package com.ixtatia.ris.enterprise.shared.tracking.geofence

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class GeofenceEvent(tag: String, values: Map<String, String>) : MyStarEvent(tag, true, values) {

    class AddAreaEvent(linkName: String, selectionType: String) : GeofenceEvent(EVENT_NAME_ADD_AREA, mapOf(
            "link_name" to linkName,
            PARAM_NAME_SELECTION_TYPE to selectionType,
            "screen" to SCREEN_NAME
    ))

    class ManageAreaEvent(linkName: String) : GeofenceEvent(EVENT_NAME_MANAGE, mapOf(
            "link_name" to linkName,
            "screen" to SCREEN_NAME
    ))

    class AllViolationsEvent(linkName: String) : GeofenceEvent(EVENT_NAME_ALL_AREAS, mapOf(
            "link_name" to linkName,
            "screen" to SCREEN_NAME
    ))

    companion object {
        /**
         * Private, so every event built here reports the same screen and no caller can change it.
         */
        private const val SCREEN_NAME = "map"
        const val LINK_NAME_ADD_NEW_ZONE = "add_new_zone"
        const val LINK_NAME_EDIT_ZONE = "edit_zone"
        const val LINK_NAME_SAVE_ZONE = "save_zone"
        const val LINK_NAME_ZONE_DETAILS = "zone_details"
        const val LINK_NAME_DELETE_AREA = "delete_area"
        const val LINK_NAME_CANCEL_DELETION = "cancel_deletion"
        const val LINK_NAME_CONFIRM_DELETION = "confirm_deletion"
        const val LINK_NAME_ADD_AREA = "add_area"
        const val LINK_NAME_ALL_EVENTS = "all_events"
        const val LINK_NAME_DELETE_ALL_EVENTS = "delete_all_events"

        const val SELECTION_TYPE_ENTER = "enters_the_zone"
        const val SELECTION_TYPE_ENTER_LEAVE = "upon_entry_exit"
        const val SELECTION_TYPE_LEAVE = "exists_the_zone"
        const val SELECTION_TYPE_NOT_AVAILABLE = "not_available"

        private const val EVENT_NAME_MANAGE = "areas_manage_area"
        private const val EVENT_NAME_ADD_AREA = "areas_add_area"
        private const val EVENT_NAME_ALL_AREAS = "areas_all_areas"
        /**
         * The only parameter key kept as a constant, while each map writes its other keys inline.
         */
        private const val PARAM_NAME_SELECTION_TYPE = "selection_type"
    }
}
