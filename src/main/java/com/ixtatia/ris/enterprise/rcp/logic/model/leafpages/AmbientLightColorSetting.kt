package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * Setting model for ambient-light setting: Color.
 *
 * @param selectedColor selected color as integer
 * @param availableColors list of available colors as integers
 */
data class AmbientLightColorSetting(var selectedColor: Int,
                                    val availableColors: List<Int>)
