/*
 * Holds the string keys that tracking events use for their parameter values, so that every sender
 * spells each key the same way.
 */
package com.ixtatia.ris.enterprise.shared.tracking

/**
 * List of tracking parameters to be used on MyStarEvent.
 */
object TrackingParams {
  /**
   * Each const val is inlined where it is used, so changing a text here renames that key in every
   * event built with the constant.
   */
  const val PARAM_ACTION = "action"
  const val PARAM_AMOUNT = "amount"
  const val PARAM_APP_VERSION = "app_version"
  const val PARAM_BRAND_NAME = "brand_name"
  const val PARAM_CARD_NAME = "card_name"
  const val PARAM_CARLINE = "carline"
  const val PARAM_COMMAND_NAME = "command_name"
  const val PARAM_CONNECTIVITY_STATUS = "connectivity_status"
  const val PARAM_CURRENCY = "currency"
  const val PARAM_DARK_MODE = "dark_mode"
  const val PARAM_DEEPLINK = "deeplink"
  /**
   * Same text as PARAM_DEEPLINK, so either name writes the one "deeplink" entry, and a later put
   * replaces an earlier one.
   */
  const val PARAM_DEEP_LINK = "deeplink"
  const val PARAM_ENGINE = "engine"
  const val PARAM_ERROR = "error"
  /**
   * Its text, "Unknown", is capitalized, unlike every other entry here, which are lower-case
   * snake_case names.
   */
  const val PARAM_ERROR_DEFAULT_VALUE = "Unknown"
  const val PARAM_ERROR_DETAIL = "error_detail"
  const val PARAM_FEATURE = "feature"
  const val PARAM_FILTER_GROUP = "filter_group"
  const val PARAM_FILTER_NAME = "filter_name"
  const val PARAM_FUEL_TYPE = "fuel_type"
  const val PARAM_LANGUAGE = "language"
  const val PARAM_LEAF_NAME = "leaf_name"
  const val PARAM_LINK_NAME = "link_name"
  const val PARAM_MARKET = "market"
  const val PARAM_MODULE_IDENTIFIER = "module_identifier"
  const val PARAM_OPTION_NAME = "option_name"
  const val PARAM_ORIGIN = "origin"
  const val PARAM_PAYMENT_METHOD = "payment_method"
  const val PARAM_PIN_COLOR = "pin_color"
  const val PARAM_PIN_STATUS = "pin_status"
  const val PARAM_PREFERENCE_NAME = "preference_name"
  const val PARAM_PRICE = "price"
  const val PARAM_PUMP_NUMBER = "pump_number"
  const val PARAM_RESPONSE_TIME = "response_time"
  const val PARAM_SCREEN = "screen"
  const val PARAM_SCREEN_AREA = "screen_area"
  const val PARAM_SCREEN_CLASS = "screen_class"
  const val PARAM_SCREEN_HAS_CTA = "screen_has_cta"
  const val PARAM_SCREEN_INFO = "screen_info"
  /**
   * "screen", "screen_name", "screen_class" and "screen_type" are four separate keys; only an
   * exact text match names the same parameter.
   */
  const val PARAM_SCREEN_NAME = "screen_name"
  const val PARAM_SCREEN_TYPE = "screen_type"
  const val PARAM_SERVICE_NAME = "service_name"
  const val PARAM_SERVICE_STATUS = "service_status"
  const val PARAM_SETTING_NAME = "setting_name"
  const val PARAM_STATUS = "status"
  const val PARAM_TEXT = "text"
  const val PARAM_TEXT_LOCAL = "text_local"
  const val PARAM_TITLE = "title"
  const val PARAM_TITLE_LOCAL = "title_local"
  /**
   * The name does not match its text: the key sent is just "campaign".
   */
  const val PARAM_TYPE_CHANGE_CAMPAIGN = "campaign"
  const val PARAM_TYPE_NAME = "type_name"
  const val PARAM_USER_TYPE = "user_type"
  const val PARAM_VEHICLE_BAUMUSTER_ID = "vehicle_baumuster_id"
  const val PARAM_WARNING_CONTENT = "warning_content"
  const val PARAM_WARNING_NAME = "warning_name"
  const val PARAM_WARNING_TYPE = "warning_type"
}
