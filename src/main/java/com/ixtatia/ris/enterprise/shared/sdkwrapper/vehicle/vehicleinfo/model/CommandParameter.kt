/*
 * Holds one command parameter's name, numeric min, max and step, plus its allowed enum and boolean
 * values.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

data class CommandParameter(val name: CommandParameterName, val minValue:Double, val maxValue:Double, val steps:Double,
                            val allowedEnums:List<AllowedEnums>, val allowedBools:AllowedBools)
