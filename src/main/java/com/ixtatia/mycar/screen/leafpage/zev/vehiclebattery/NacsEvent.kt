/*
 * Defines the closed set of analytics events for the adapter screens and their popup. Each
 * subclass fixes a tag name, an action-tracking flag and a value map, and passes all three to
 * MyStarEvent when it is constructed. Every string comes from the private companion constants, so
 * a caller only chooses a subclass and, for two of them, a constructor argument. Most events send
 * a link_name/leaf_name pair, while ManageScreenShown sends screen-description keys instead.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * The empty default map is never used by the subclasses here, since each one supplies its own
 * values.
 */
sealed class NacsEvent(tagName: String?, isActionTracking: Boolean, values: Map<String, String> = emptyMap()) :
    MyStarEvent(tagName, isActionTracking, values) {

    /**
     * Each constant carries the link_name that PopupButtonSelected sends for that button.
     */
    enum class PopupButton(val linkName: String) {
        DONT_SHOW_AGAIN("don't_show_popup_again"),
        MANAGE_ADAPTER("manage_nacs_dc_adapter"),
        CLOSE("close_popup")
    }

    /**
     * Sends the more-information link under the manage event name and the manage leaf name, as an
     * action.
     */
    class ReadMoreSelected : NacsEvent(
        EVENT_NAME_MANAGE, true,
        mapOf(
            "link_name" to LINK_NAME_MORE_INFO,
            "leaf_name" to LEAF_NAME_MANAGE_NACS
        )
    )

    /**
     * Shares its event name and leaf name with HowToUseSelected and differs from it only in
     * link_name.
     */
    class PreferredDealerSelected : NacsEvent(
        EVENT_NAME_READ_MORE, true,
        mapOf(
            "link_name" to LINK_NAME_PREFERRED_DEALER,
            "leaf_name" to LEAF_NAME_READ_MORE
        )
    )

    /**
     * NacsReadMoreScreen tracks this event when its read-more row is tapped.
     */
    class HowToUseSelected : NacsEvent(
        EVENT_NAME_READ_MORE, true,
        mapOf(
            "link_name" to LINK_NAME_HOW_TO_USE,
            "leaf_name" to LEAF_NAME_READ_MORE
        )
    )

    /**
     * Has no tag name and is not action tracking, and its map uses the screen_* and
     * module_identifier keys instead of link_name and leaf_name.
     */
    class ManageScreenShown : NacsEvent(
        tagName = null, isActionTracking = false,
        values = mapOf(
            PARAM_SCREEN_NAME to PARAM_SCREEN_NAME_NACS,
            PARAM_SCREEN_CLASS to PARAM_SCREEN_CLASS_NACS,
            PARAM_SCREEN_AREA to PARAM_SCREEN_AREA_NACS,
            PARAM_SCREEN_TYPE to PARAM_SCREEN_TYPE_NACS,
            PARAM_MODULE_IDENTIFIER to PARAM_MODULE_ID_MYSTAR
        )
    )

    /**
     * Has a tag name but passes false for action tracking, unlike PopupButtonSelected, which uses
     * the same event name.
     */
    class PopupShown : NacsEvent(
        EVENT_NAME_POPUP, false,
        mapOf(
            "link_name" to LINK_NAME_POPUP_DISPLAYED,
            "leaf_name" to LEAF_NAME_VEHICLE_BATTERY
        )
    )

    /**
     * isOn only selects the link_name. For example, ManageAdapterToggle(false) sends "adapter_off"
     * under the manage event name.
     */
    class ManageAdapterToggle(isOn: Boolean):
        NacsEvent(
            tagName = EVENT_NAME_MANAGE,
            isActionTracking = true,
            values = mapOf(
                "link_name" to if (isOn) LINK_NAME_ADAPTER_ON else LINK_NAME_ADAPTER_OFF,
                "leaf_name" to LEAF_NAME_MANAGE_NACS
            )
        )

    /**
     * button is kept as a public property, and its linkName becomes link_name. For example, CLOSE
     * sends "close_popup".
     */
    class PopupButtonSelected(val button: PopupButton) : NacsEvent(
        EVENT_NAME_POPUP, true,
        mapOf(
            "link_name" to button.linkName,
            "leaf_name" to LEAF_NAME_VEHICLE_BATTERY
        )
    )

    /**
     * These constants are private, so the event strings can only be produced through the
     * subclasses above.
     */
    companion object {
        private const val PARAM_SCREEN_NAME = "screen_name"
        private const val PARAM_SCREEN_CLASS = "screen_class"
        private const val PARAM_SCREEN_AREA = "screen_area"
        private const val PARAM_SCREEN_TYPE = "screen_type"
        private const val PARAM_MODULE_IDENTIFIER = "module_identifier"

        private const val LINK_NAME_PREFERRED_DEALER = "preferred_dealer"
        private const val LINK_NAME_HOW_TO_USE = "how_to_use"
        private const val LINK_NAME_MORE_INFO = "more_information"
        private const val LINK_NAME_POPUP_DISPLAYED = "popup_displayed"
        private const val LINK_NAME_ADAPTER_ON = "adapter_on"
        private const val LINK_NAME_ADAPTER_OFF = "adapter_off"

        private const val LEAF_NAME_VEHICLE_BATTERY = "vehicleBattery"
        private const val LEAF_NAME_MANAGE_NACS = "nacsDcAdapter"
        private const val LEAF_NAME_READ_MORE = "nacsDcAdapterReadMore"

        private const val PARAM_SCREEN_NAME_NACS = "nacsDcAdapter"
        private const val PARAM_SCREEN_CLASS_NACS = "nacsDcAdapter"
        private const val PARAM_SCREEN_AREA_NACS = "widgets_tab"
        private const val PARAM_SCREEN_TYPE_NACS = "leaf"
        private const val PARAM_MODULE_ID_MYSTAR = "mystar"

        private const val EVENT_NAME_MANAGE = "charging_manage_nacs_dc_adapter"
        private const val EVENT_NAME_READ_MORE = "charging_nacs_dc_adapter"
        private const val EVENT_NAME_POPUP = "charging_nacs_dc_popup"
    }
}
