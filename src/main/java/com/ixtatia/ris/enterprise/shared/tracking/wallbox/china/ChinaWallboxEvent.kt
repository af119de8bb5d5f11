/*
 * Defines the tracking events for the China wallbox screens as a closed set of MyStarEvent
 * subclasses, each fixing its tag, action flag and key/value map when constructed. The four
 * page-view events share one tag and differ only in their page_name value. The popup click events
 * add an element value. The history query records the two date strings, and ActionEvent carries a
 * tag chosen by the caller with no values. All tag and key strings live in the companion object,
 * so each subclass picks up any change to them there.
 */
package com.ixtatia.ris.enterprise.shared.tracking.wallbox.china

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Because the class is sealed, every event is one of the nested classes below, so a when over
 * ChinaWallboxEvent can cover every case without an else branch.
 */
sealed class ChinaWallboxEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String?> = emptyMap()
) : MyStarEvent(
    tag, isAction, values
) {

    /**
     * This class and the other page-view classes take no constructor arguments, so every instance
     * of one class carries the same one-entry map.
     */
    class OpenChinaWallboxSummaryEvent : ChinaWallboxEvent(
        EVENT_PAGE_SHOWN,
        isAction = false,
        values = mapOf(EVENT_PAGE_SHOWN_PARAM_PAGE_NAME to EVENT_PAGE_NAME_WALLBOX_CHARGING_SUMMARY)
    )

    class OpenChinaWallboxHistoryEvent : ChinaWallboxEvent(
        EVENT_PAGE_SHOWN,
        isAction = false,
        values = mapOf(EVENT_PAGE_SHOWN_PARAM_PAGE_NAME to EVENT_PAGE_NAME_WALLBOX_HISTORY)
    )

    class WallboxHomeShownEvent : ChinaWallboxEvent(
        EVENT_PAGE_SHOWN,
        isAction = false,
        values = mapOf(EVENT_PAGE_SHOWN_PARAM_PAGE_NAME to EVENT_PAGE_NAME_WALLBOX_HOME)
    )

    /**
     * ActionEvent accepts any tag string and keeps the default empty values map, so only the tag
     * and isAction = true are passed up to MyStarEvent.
     */
    class ActionEvent(
        tag: String
    ) : ChinaWallboxEvent(
        tag, true
    )

    /**
     * The dates are stored exactly as passed, with no parsing or format check, so an empty or
     * malformed string is recorded unchanged under "from" or "to".
     */
    class QueryChinaWallboxHistoryEvent(
        dateFrom: String,
        dateTo: String
    ) : ChinaWallboxEvent(
        EVENT_PAGE_QUERY_NAME,
        isAction = true,
        values = mapOf(
            PARAM_HISTORY_FROM to dateFrom,
            PARAM_HISTORY_TO to dateTo
        )
    )

    /**
     * The popup uses the page-shown tag but puts the reminder constant in page_name. The confirm
     * and cancel events repeat that value, so all three share one page_name.
     */
    class OpenChinaWallboxPlugAndChargePopupEvent : ChinaWallboxEvent(
        EVENT_PAGE_SHOWN,
        isAction = false,
        values = mapOf(EVENT_PAGE_SHOWN_PARAM_PAGE_NAME to PARAM_WALLBOX_REMINDER)
    )

    /**
     * Click events keep isAction = false, like the page views. Only the element value, "confirm"
     * here and "cancel" below, tells the two buttons apart.
     */
    class ChinaWallboxPlugAndChargePopupConfirmEvent : ChinaWallboxEvent(
        EVENT_PAGE_CLICK,
        isAction = false,
        values = mapOf(
            EVENT_PAGE_SHOWN_PARAM_PAGE_NAME to PARAM_WALLBOX_REMINDER,
            EVENT_PARAM_ELEMENT to PARAM_WALLBOX_REMINDER_BUTTON_CONFIRM
        )
    )

    class ChinaWallboxPlugAndChargePopupCancelEvent : ChinaWallboxEvent(
        EVENT_PAGE_CLICK,
        isAction = false,
        values = mapOf(
            EVENT_PAGE_SHOWN_PARAM_PAGE_NAME to PARAM_WALLBOX_REMINDER,
            EVENT_PARAM_ELEMENT to PARAM_WALLBOX_REMINDER_BUTTON_CANCEL
        )
    )

    /**
     * The classes above read these strings directly, so renaming one changes the data every
     * matching event carries.
     */
    companion object {
        const val EVENT_PAGE_SHOWN = "mystar_page_shown"
        const val EVENT_PAGE_CLICK = "mystar_page_click"
        const val EVENT_PAGE_SHOWN_PARAM_PAGE_NAME = "page_name"
        const val EVENT_PARAM_ELEMENT = "element"

        const val EVENT_PAGE_NAME_WALLBOX_CHARGING_SUMMARY =
            "MyStarCN_WallboxV2LastCharging"
        const val EVENT_PAGE_NAME_WALLBOX_HISTORY = "MyStarCN_WallboxV2ChargingHistory"
        const val EVENT_PAGE_NAME_WALLBOX_HOME = "MyStarCN_WallboxV2Home"

        const val EVENT_PAGE_QUERY_NAME = "mystar_wallbox2_history_query"
        const val PARAM_HISTORY_FROM = "from"
        const val PARAM_HISTORY_TO = "to"

        const val PARAM_WALLBOX_REMINDER = "wallbox_reminder"
        const val PARAM_WALLBOX_REMINDER_BUTTON_CONFIRM = "confirm"
        const val PARAM_WALLBOX_REMINDER_BUTTON_CANCEL = "cancel"

        const val EVENT_NAME_WALLBOX_PLUG_AND_CHARGE_ON = "mystar_wallbox2_plug_and_charge_on"
        const val EVENT_NAME_WALLBOX_PLUG_AND_CHARGE_OFF = "mystar_wallbox2_plug_and_charge_off"
        const val EVENT_NAME_WALLBOX_PRESET_TOGGLE_ON = "mystar_wallbox2_preset_toggle_on"
        const val EVENT_NAME_WALLBOX_PRESET_TOGGLE_OFF = "mystar_wallbox2_preset_toggle_off"
        const val EVENT_NAME_WALLBOX_PRESET_AUTOSTOP_ON = "mystar_wallbox2_preset_autostop_on"
        const val EVENT_NAME_WALLBOX_PRESET_AUTOSTOP_OFF = "mystar_wallbox2_preset_autostop_off"
        const val EVENT_NAME_WALLBOX_PRESET_EDIT = "mystar_wallbox2_preset_edit"
        const val EVENT_NAME_WALLBOX_PRESET_SAVE = "mystar_wallbox2_preset_save"
        const val EVENT_NAME_WALLBOX_PRESET_CANCEL = "mystar_wallbox2_preset_cancel"
        const val EVENT_NAME_WALLBOX_CHARGING_START = "mystar_wallbox2_charging_start"
        const val EVENT_NAME_WALLBOX_CHARGING_STOP = "mystar_wallbox2_charging_stop"

    }
}
