/*
 * Names a clicked action and its action name, with an optional card name.
 */
package com.ixtatia.mbreachmekit.domain.model

data class WebClickActionRequest(val action: String, val actionName: String, val cardName: String?)
