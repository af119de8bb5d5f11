package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightColorProgramType

/**
 * Setting model for ambient-light setting: Color program.
 *
 * @param selectedColorProgram selected color program
 * @param availableColorPrograms available color programs
 */
data class AmbientLightColorProgramSetting(var selectedColorProgram: AmbientLightColorProgramType,
                                           val availableColorPrograms: Map<AmbientLightColorProgramType, Int>)
