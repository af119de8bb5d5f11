package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * Setting model for Automatic synchronization setting
 *
 * @param active the current model is active or not
 */
data class AutomaticSynchronizationSetting(var active: Boolean?,
                                           override val lastModified: Calendar?) : LeafPageSetting<AutomaticSynchronizationSetting>()
