/*
 * Holds the web login client of one region and stage. Registration stays off and no custom scopes
 * are added unless the caller sets them.
 */
package com.ixtatia.mbappfamily.app.configuration

import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

/** The web login's client of one region and stage. */
data class WebOAuthConfiguration(
    val region: Region,
    val stage: Stage,
    val clientId: String,
    val redirectUri: String,
    val showRegistration: Boolean = false,
    val customScopes: List<String>? = null
) {
    /**
     * Reads showRegistration on every access; it is a second name for that flag, not a separate
     * setting.
     */
    val enableWebRegistration: Boolean get() = showRegistration
}
