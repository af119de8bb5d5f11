package com.ixtatia.mycar.core.ui.contract.navigation

import android.os.Bundle

/**
 * Where a screen asks to navigate to: a destination string (a
 * [com.ixtatia.mycar.navigation.NavigationDestination] or [Router.Action] name) and the arguments
 * the opened page reads. Callers name the two in several ways (destination, targetDestination,
 * destinationString, route or deepLink; params, dialogParams, bundle, arguments, navArgs or data);
 * each means the same.
 */
class NavigationParams(
    destination: String? = null,
    params: Bundle? = null,
    targetDestination: String? = null,
    dialogParams: Bundle? = null,
    bundle: Bundle? = null,
    arguments: Bundle? = null,
    destinationString: String? = null,
    navArgs: Bundle? = null,
    route: String? = null,
    deepLink: String? = null,
    data: Bundle? = null,
) {
    val destination: String =
        requireNotNull(destination ?: targetDestination ?: destinationString ?: route ?: deepLink) { "A navigation needs a destination" }

    val params: Bundle? = params ?: dialogParams ?: bundle ?: arguments ?: navArgs ?: data

    override fun toString(): String = "NavigationParams(destination=$destination, params=$params)"
}
