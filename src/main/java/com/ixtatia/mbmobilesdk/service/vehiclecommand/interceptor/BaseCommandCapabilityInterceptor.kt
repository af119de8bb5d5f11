package com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.shared.mapData
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Command
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilities
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandName

/**
 * Provides base functionality for interceptors that handle modifications to command capabilities.
 * This implementation policies that the response is modified in the way of results from the
 * commandInterceptors. A command name must be specified, by which the matching command of the response
 * data is extracted.
 *
 * @property commandName The name of the command to be intercepted.
 */
public abstract class BaseCommandCapabilityInterceptor(
    private val commandName: CommandName,
) : CommandCapabilityInterceptor {

    /**
     * A null return means the interceptor leaves the command alone.
     */
    protected abstract val commandInterceptors: List<
        suspend (
            finOrVin: String,
            command: Command,
            ) -> Command?
    >

    override suspend fun intercept(
        finOrVin: String,
        result: DataResult<CommandCapabilities, DataError>,
    ): DataResult<CommandCapabilities, DataError> {
        // A result without data, such as an error, passes through unchanged.
        val dataResult = result.data?.commands ?: return result
        val command = dataResult.find { it.name == commandName }
        // A missing command, or one whose available flag is false or null, is never offered to the
        // interceptors.
        if (command?.available != true) return result

        MBLoggerKit.d("Interceptors available for command: ${command.name}, interceptors: $commandInterceptors")

        // Interceptors run in order; a second non-null result aborts the interception
        var intercepted: Command? = null
        for (interceptor in commandInterceptors) {
            val modifiedCommand = interceptor(finOrVin, command) ?: continue
            // Ambiguity keeps the original result: with two non-null answers, neither replacement
            // is applied, not even the first.
            if (intercepted != null) {
                MBLoggerKit.e("Multiple interceptors produced results for ${command.name}; ignoring.")
                return result
            }
            intercepted = modifiedCommand
        }

        if (intercepted == null) {
            MBLoggerKit.d("No interception needed for ${command.name}.")
            return result
        }

        // Every entry named commandName is replaced, although only the first match was passed to
        // the interceptors.
        return result.mapData { commandCapabilities ->
            commandCapabilities.copy(
                commands = commandCapabilities.commands.map { intermediateCommand ->
                    if (intermediateCommand.name == commandName) {
                        intercepted
                    } else {
                        intermediateCommand
                    }
                },
            )
        }
    }
}
