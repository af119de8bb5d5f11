/*
 * Holds the parameter keys under which tracking values are put on an event. ACTION and
 * PARAM_ACTION have the same key text, so on one event they name the same parameter.
 */
package com.ixtatia.mycar.aftersales.utils.tracking

object TrackingParams {
    const val ACTION = "action"
    const val MODULE_IDENTIFIER = "module_identifier"

    const val TITLE = "title"
    const val TITLE_LOCAL = "title_local"

    const val PARAM_ACTION = "action"

    const val PARAM_SCREEN = "screen"

    const val PARAM_SCREEN_NAME = "screen_name"

    const val SCREEN_TYPE = "screen_type"
    const val SCREEN_HAS_CTA = "screen_has_cta"
    const val SCREEN_AREA = "screen_area"
    const val TEXT = "text"
    const val TEXT_LOCAL = "text_local"
    const val ITEM_NAME_LOCAL = "item_name_local"
    const val PARAM_SELECTED_DATUM = "selected_datum"
    const val HAS_COMMENT = "has_comment"
}
