/*
 * Builds a session-based tracking event for one garage interaction. The chosen Option supplies the
 * tag (its eventName) plus the screen and link name. These go into the value map alongside the
 * user type, under the three keys held in the companion object. Many options share an eventName
 * and differ only by screen or linkName, so all three fields are needed to tell one interaction
 * from another. UserType is B2C unless the caller passes B2B.
 */
package mercedesbenz.feature.common.garage

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

/**
 * Represents a Garage tracking event.
 *
 * @property option contains tracking data specific to the event
 *
 */
class GarageTrackingEvent(val option: Option, userType: UserType = UserType.B2C) : TrackingEvent(
    value = mapOf(
        PARAM_LINK_NAME to option.linkName,
        PARAM_SCREEN to option.screen,
        USER_TYPE to userType.userType
    ),
    tag = option.eventName,
    isSessionBased = true
) {
    /**
     * The userType string is what gets stored under the user_type key of the event value.
     */
    enum class UserType(val userType: String) {
        B2B("b2b"),
        B2C("b2c")
    }

    /**
     * Specifies the event's tag, screen, and link name.
     */
    enum class Option(val eventName: String, val screen: String, val linkName: String) {
        // Digital Extras
        ACTIVATE_DIGITAL_EXTRAS_MANAGE_DIGITAL_EXTRAS(
            eventName = "garage_services",
            screen = "manage_digital_extras",
            linkName = "activate_all_digital_extras"
        ),
        /**
         * Same event name and link name as the previous option, so only the screen value separates
         * the two in tracking data.
         */
        ACTIVATE_DIGITAL_EXTRAS_VEHICLE_DETAILS(
            eventName = "garage_services",
            screen = "vehicle_details",
            linkName = "activate_all_digital_extras"
        ),
        /**
         * Shares eventName and screen with the option above, so only the linkName differs.
         */
        MANAGE_DIGITAL_EXTRAS(
            eventName = "garage_services",
            screen = "vehicle_details",
            linkName = "manage_digital_extras"
        ),

        // Call/Navigate to Service/Sales Partner
        CALL_SERVICE_PARTNER(
            eventName = "garage_service_sales_partner",
            screen = "vehicle_details",
            linkName = "call_service_partner"
        ),
        /**
         * The four partner options share the same event name and screen; call versus navigate and
         * service versus sales are told apart only by linkName.
         */
        NAVIGATE_TO_SERVICE_PARTNER(
            eventName = "garage_service_sales_partner",
            screen = "vehicle_details",
            linkName = "navigate_to_service_partner"
        ),
        CALL_SALES_PARTNER(
            eventName = "garage_service_sales_partner",
            screen = "vehicle_details",
            linkName = "call_sales_partner"
        ),
        NAVIGATE_TO_SALES_PARTNER(
            eventName = "garage_service_sales_partner",
            screen = "vehicle_details",
            linkName = "navigate_to_sales_partner"
        ),

        // Vehicle Details
        ADD_VEHICLE_DETAILS(
            eventName = "garage_vehicles",
            screen = "vehicle_details",
            linkName = "add_vehicle"
        ),
        /**
         * Shares event name and screen with ADD_VEHICLE_DETAILS, so only the linkName differs.
         */
        DELETE_VEHICLE(
            eventName = "garage_vehicles",
            screen = "vehicle_details",
            linkName = "delete_vehicle"
        ),

        // Vehicle list
        CLICK_SELECTED_VEHICLE(
            eventName = "garage_vehicles",
            screen = "vehicle_list",
            linkName = "click_selected_vehicle"
        ),
        SELECT_VEHICLE(
            eventName = "garage_vehicles",
            screen = "vehicle_list",
            linkName = "select_vehicle"
        ),
        SHOW_VEHICLE_DETAILS(
            eventName = "garage_vehicles",
            screen = "vehicle_list",
            linkName = "show_vehicle_details"
        ),
        /**
         * Sends the same link name add_vehicle as ADD_VEHICLE_DETAILS; only the screen value,
         * vehicle_list versus vehicle_details, separates them.
         */
        ADD_VEHICLE_LIST(
            eventName = "garage_vehicles",
            screen = "vehicle_list",
            linkName = "add_vehicle"
        ),

        // Company cars
        RETURN_VEHICLE(
            eventName = "garage_vehicles",
            screen = "company_vehicles",
            linkName = "return_vehicle"
        ),
        BOOK_VEHICLE(
            eventName = "garage_vehicles",
            screen = "company_vehicles",
            linkName = "book_vehicle"
        ),
        /**
         * The B2B in the name does not set the user type; the user_type value still comes from the
         * constructor's userType argument, which defaults to b2c.
         */
        SELECT_FLEET_B2B(
            eventName = "garage_vehicles",
            screen = "company_vehicles",
            linkName = "select_fleet"
        ),

        // Vehicle Details screen
        OPEN_OWNER_MANUAL(
            eventName = "card_click",
            screen = "garage.vehicle_details",
            linkName = "open_weblink"
        ),

        /**
         * Unlike the garage_* options, this tag is a generic interaction type, and the screen is a
         * dotted path.
         */
        COPY_VIN(
            eventName = "icon_click",
            screen = "garage.vehicle_details",
            linkName = "copy"
        ),

        SAVE_LICENSE_PLATE(
            eventName = "button_click",
            screen = "garage.vehicle_details",
            linkName = "save"
        ),
    }

    /**
     * These constants are the keys of the event's value map, and the constructor reads all three
     * when it builds the map.
     */
    companion object {
        /**
         * @deprecated Use [Option.linkName ]instead.
         */
        @Deprecated(
            message = "Use Option.getLinkName() instead.",
            replaceWith = ReplaceWith("value.linkName")
        )
        /**
         * For SAVE_LICENSE_PLATE with the default user type, the tag is button_click and the value
         * map is link_name=save, screen=garage.vehicle_details and user_type=b2c.
         */
        const val PARAM_LINK_NAME = "link_name"

        /**
         *  @deprecated Use [Option.screen ]instead.
         */
        @Deprecated(
            message = "Use Option.getScreen() instead.",
            replaceWith = ReplaceWith("value.screen")
        )
        const val PARAM_SCREEN = "screen"

        /**
         *  @deprecated Use [UserType.userType ]instead.
         */
        @Deprecated(
            message = "Use UserType.getUserType() instead."
        )
        const val USER_TYPE = "user_type"
    }
}
