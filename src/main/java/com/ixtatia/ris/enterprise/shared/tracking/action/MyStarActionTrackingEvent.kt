/*
 * Defines the base type for action-tracking events and the shared event and parameter names for
 * them. Its one nested subclass passes the caller's tag and values through to MyStarEvent with the
 * second argument fixed to true. Events that need no parameters get an empty map by default.
 */
package com.ixtatia.ris.enterprise.shared.tracking.action

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class MyStarActionTrackingEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(tag, isAction, values) {

    /**
     * These constants are public so code outside the hierarchy can pass them as tags. The two
     * leaf-page names end with an underscore, unlike the others.
     */
    companion object {

        const val EVENT_NAME_PAGE_SHOWN = "mystar_page_shown"
        const val EVENT_NAME_LEAF_PAGE_OPEN = "leafpage_open_"
        const val EVENT_NAME_LEAF_PAGE_CLOSED = "leafpage_closed_"
        const val EVENT_NAME_INTELLIGENT_FINDER_SET_SEMI_AUTO =
            "mystar_action_intelligent_finder_set_semi_auto"
        const val EVENT_NAME_INTELLIGENT_FINDER_SET_FULL_AUTO =
            "mystar_action_intelligent_finder_set_full_auto"
        const val EVENT_NAME_INTELLIGENT_FINDER_SEMI_AUTO_MATCHED_RESPONSE =
            "mystar_response_intelligent_finder_semi_auto_matched"
        const val EVENT_NAME_INTELLIGENT_FINDER_SEMI_AUTO_CONFIRMED =
            "mystar_action_intelligent_finder_semi_auto_confirmed"
        const val PARAM_NAME_PAGE_NAME = "page_name"
    }

    /**
     * Every instance passes true as MyStarEvent's isAction argument, so only the tag and values
     * differ between instances.
     */
    class MyStarActionTrackingEventWithValues(tag: String, values: Map<String, String> = emptyMap()) :
        MyStarActionTrackingEvent(tag, true, values)
}
