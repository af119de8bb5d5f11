/*
 * Carries an optional display style choice and an optional ambient-lighting flag, both null unless
 * given.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType

data class DisplayAndStyleSettingPatch(
    val selectedOption: DisplayStyleSettingType? = null,
    val matchAmbientLighting: Boolean? = null
)
