/*
 * Builds the tracking events for tapping an app configurator item and for installing or
 * uninstalling one. Each subclass fixes its event name, passes true to MyStarEvent, and turns its
 * constructor arguments into a string map inside the superclass call. The key and value strings
 * live in the companion object. The event names are private to this file, so callers can only get
 * them through the subclasses.
 */
package com.ixtatia.ris.enterprise.shared.tracking.appconfigurator

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class AppConfiguratorEvent(name: String, values: Map<String, String> = emptyMap()) :
    MyStarEvent(name, true, values) {

    /**
     * Each nullable argument adds its key only when it is non-null, so a missing value leaves no
     * entry. For example, id = null and name = "X" gives the map {name=X}, and all four nulls give
     * an empty map.
     */
    class AppConfiguratorItemTapped(
        id: String?,
        name: String?,
        status: String?,
        preInstall: String?
    ) : AppConfiguratorEvent(
        EVENT_APP_CONFIGURATOR_ITEM_TAPPED,
        mutableMapOf<String, String>().apply {
            id?.let { put(PARAM_APP_CONFIGURATOR_ID, it) }
            name?.let { put(PARAM_APP_CONFIGURATOR_NAME, it) }
            status?.let { put(PARAM_APP_CONFIGURATOR_STATUS, it) }
            preInstall?.let { put(PARAM_APP_CONFIGURATOR_PRE_INSTALLED, it) }
        }
    )

    /**
     * The id and name keys are optional in the same way as in AppConfiguratorItemTapped. The two
     * booleans always add the action and from keys. For example, actionInstall = false and
     * fromDetail = true gives action=uninstall and from=detail.
     */
    class AppConfiguratorItemAction(
        id: String?,
        name: String?,
        actionInstall: Boolean,
        fromDetail: Boolean
    ) : AppConfiguratorEvent(
        EVENT_APP_CONFIGURATOR_ITEM_ACTION,
        mutableMapOf<String, String>().apply {
            id?.let { put(PARAM_APP_CONFIGURATOR_ID, it) }
            name?.let { put(PARAM_APP_CONFIGURATOR_NAME, it) }
            put(
                PARAM_APP_CONFIGURATOR_ACTION,
                if (actionInstall) VALUE_APP_CONFIGURATOR_ACTION_INSTALL else VALUE_APP_CONFIGURATOR_ACTION_UNINSTALL
            )
            put(
                PARAM_APP_CONFIGURATOR_FROM,
                if (fromDetail) VALUE_APP_CONFIGURATOR_FROM_DETAIL else VALUE_APP_CONFIGURATOR_FROM_LIST
            )
        }
    )

    /**
     * The companion is internal, so the parameter keys and values can be read from elsewhere in
     * the module but not outside it.
     */
    internal companion object {
        private const val EVENT_APP_CONFIGURATOR_ITEM_TAPPED =
            "mystar_app_configurator_item_tapped"
        private const val EVENT_APP_CONFIGURATOR_ITEM_ACTION =
            "mystar_app_configurator_item_action"
        const val PARAM_APP_CONFIGURATOR_ID = "id"
        const val PARAM_APP_CONFIGURATOR_NAME = "name"
        const val PARAM_APP_CONFIGURATOR_STATUS = "status"
        const val PARAM_APP_CONFIGURATOR_PRE_INSTALLED = "preInstalled"
        const val PARAM_APP_CONFIGURATOR_ACTION = "action"
        const val PARAM_APP_CONFIGURATOR_FROM = "from"
        const val VALUE_APP_CONFIGURATOR_ACTION_INSTALL = "install"
        const val VALUE_APP_CONFIGURATOR_ACTION_UNINSTALL = "uninstall"
        const val VALUE_APP_CONFIGURATOR_FROM_DETAIL = "detail"
        const val VALUE_APP_CONFIGURATOR_FROM_LIST = "list"
    }
}
