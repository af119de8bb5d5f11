/*
 * Converts between the domain CommandParameter and the stored pair of one CommandParameter row
 * plus its AllowedEnum rows. mapToDomain parses stored strings back into enums, logging and
 * falling back on names it cannot read. mapToEntity writes enum names out and links all rows
 * through one newly generated parameterId. The object keeps no state between calls.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AllowedBools
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AllowedEnums
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandParameterName
import java.util.UUID

internal object CommandParameterMapper :
    EntityMapper<com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandParameter, CombinedCommandParameter> {

    /**
     * A null or unknown name becomes CommandParameterName.UNKNOWN, and allowedBools falls back to
     * AllowedBools.UNKNOWN in the same way. AllowedEnum rows with a null or unknown value are
     * dropped, and a null list becomes empty. For example, stored values ["A", "bad"], where only
     * A exists in AllowedEnums, give [A].
     */
    override fun mapToDomain(entity: CombinedCommandParameter): com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandParameter {
        return com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandParameter(
            name = entity.commandParameter.name?.let { commandParameterName ->
                try {
                    // valueOf throws for any string that is not exactly a constant name, and the
                    // catch turns that into null so the elvis fallback applies.
                    CommandParameterName.valueOf(commandParameterName)
                } catch (ex: Exception) {
                    MBLoggerKit.e("Safe enum value didn't find value with $commandParameterName for CommandParameterName")
                    null
                }
            } ?: CommandParameterName.UNKNOWN,
            minValue = entity.commandParameter.minValue,
            maxValue = entity.commandParameter.maxValue,
            steps = entity.commandParameter.steps,
            allowedEnums = entity.allowedEnums?.mapNotNull { allowedEnum ->
                allowedEnum.value?.let { allowedEnumValue ->
                    try {
                        AllowedEnums.valueOf(allowedEnumValue)
                    } catch (ex: Exception) {
                        MBLoggerKit.e("Safe enum value didn't find value with $allowedEnumValue for AllowedEnums")
                        null
                    }
                }
            } ?: emptyList(),
            allowedBools = entity.commandParameter.allowedBools?.let { allowedBooleanString ->
                try {
                    AllowedBools.valueOf(allowedBooleanString)
                } catch (ex: Exception) {
                    MBLoggerKit.e("Safe enum value didn't find value with $allowedBooleanString for AllowedBools")
                    null
                }
            } ?: AllowedBools.UNKNOWN
        )
    }

    override fun mapToEntity(domain: com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandParameter): CombinedCommandParameter {
        // Each call makes a fresh UUID, so mapping the same domain object twice gives rows with
        // different ids. The id is stamped on the parameter row and on every AllowedEnum row to
        // tie them together.
        val parameterId = UUID.randomUUID().toString()
        return CombinedCommandParameter(
            commandParameter = CommandParameter(
                name = domain.name.name,
                minValue = domain.minValue,
                maxValue = domain.maxValue,
                steps = domain.steps,
                allowedBools = domain.allowedBools.name
            ).apply { this.parameterId = parameterId },
            allowedEnums = domain.allowedEnums.map { allowedEnum ->
                AllowedEnum(
                    value = allowedEnum.name,
                ).apply {
                    this.parameterId = parameterId
                }
            }
        )
    }
}
