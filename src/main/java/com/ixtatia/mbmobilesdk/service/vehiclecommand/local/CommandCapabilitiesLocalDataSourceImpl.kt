/*
 * Converts between the domain CommandCapabilities model and the DAO's entities for one vehicle
 * identifier. Reads map each stored CombinedCommand through CommandMapper and keep a null result
 * null, while save maps the other way and splits the entity graph into six flat lists for a single
 * insert. The suspend methods run the blocking DAO calls on the injected dispatcher.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.local

import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.CommandMapper
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilities
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class CommandCapabilitiesLocalDataSourceImpl @Inject constructor(
    private val commandCapabilitiesDao: CommandCapabilitiesDao,
    private val dispatcher: CoroutineDispatcher
) : CommandCapabilitiesLocalDataSource {
    override suspend fun read(finOrVin: String): CommandCapabilities? {
        return withContext(dispatcher) {
            // A null load yields null, not empty capabilities, while an empty list still produces
            // a CommandCapabilities with no commands.
            commandCapabilitiesDao.load(finOrVin)?.let {
                CommandCapabilities(
                    it.map { CommandMapper.mapToDomain(entity = it) }
                )
            }
        }
    }

    override fun readAsFlow(finOrVin: String): Flow<CommandCapabilities?> {
        // There is no dispatcher switch here, so the mapping for each emission runs in the
        // collector's context.
        return commandCapabilitiesDao.getCommandCapabilitiesByVin(finOrVin = finOrVin).map {
            it?.let {
                CommandCapabilities(
                    it.map {
                        CommandMapper.mapToDomain(entity = it)
                    }
                )
            }
        }
    }

    override suspend fun save(finOrVin: String, capabilities: CommandCapabilities) {
        withContext(dispatcher) {
            val combinedCommandEntities =
                capabilities.commands.map { CommandMapper.mapToEntity(domain = it) }
            // Parameters are collected once, so the parameter rows and their allowed enums come
            // from the same list. For example, commands with 3 and 2 parameters give 5 rows, and a
            // command with null parameters adds none.
            val commandParameters = combinedCommandEntities.mapNotNull { it.parameters }.flatten()
            val commands = combinedCommandEntities.map { commandEntity ->
                commandEntity.command.apply {
                    // Mutates each mapped command entity in place, stamping the caller's finOrVin
                    // over whatever value the mapper set.
                    this.finOrVin = finOrVin
                }
            }
            val parameters = commandParameters.map { parameters -> parameters.commandParameter }
            val additionalInformation =
                combinedCommandEntities.mapNotNull { it.additionalInformation }.flatten()
            val capabilityInformation =
                combinedCommandEntities.mapNotNull { it.capabilityInformation }.flatten()
            val allowedEnums = commandParameters.mapNotNull { it.allowedEnums }.flatten()
            val unavailabilityReasons =
                combinedCommandEntities.mapNotNull { it.unavailabilityReasons }.flatten()
            commandCapabilitiesDao.insert(
                commands,
                parameters,
                additionalInformation,
                capabilityInformation,
                unavailabilityReasons,
                allowedEnums
            )
        }
    }

    override suspend fun deleteAll() {
        withContext(dispatcher) {
            commandCapabilitiesDao.deleteAll()
        }
    }

    override suspend fun deleteByFinOrVin(finOrVin: String) {
        withContext(dispatcher) {
            commandCapabilitiesDao.deleteByFinOrVin(finOrVin)
        }
    }
}
