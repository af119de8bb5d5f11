/*
 * String constants for tracking: one link tag, the module identifier value, a dash placeholder,
 * and parameter keys for screens, statuses, settings, configs, links, universal link type and
 * source, services, vehicle baumuster and app identifier.
 */
package mercedesbenz.feature.common.tracking

const val TAG_UNIVERSAL_LINK = "sdk_universalLink"

const val MODULE_IDENTIFIER = "sdk"

const val EMPTY_PLACEHOLDER = "-"

const val PARAM_MODULE_ID = "module_identifier"
const val PARAM_SCREEN = "screen"
const val PARAM_STATUS = "status"
const val PARAM_SETTING_NAME = "setting_name"
const val PARAM_CONFIG_NAME = "config_name"

const val PARAM_LINK_NAME = "link_name"

const val PARAM_UNIVERSAL_LINK_TYPE = "type"
const val PARAM_UNIVERSAL_LINK_SOURCE = "source"

const val PARAM_SERVICE_STATUS = "service_status"
const val PARAM_SERVICE_PACKAGE_NAME = "service_package_name"
const val PARAM_NAME_SERVICE_ID = "service_name"

const val PARAM_BAUMUSTER_ID = "vehicle_baumuster_id"
const val PARAM_APP_ID = "app_identifier"
