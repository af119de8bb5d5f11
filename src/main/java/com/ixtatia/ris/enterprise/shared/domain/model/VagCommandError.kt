/*
 * Wraps a list of vehicle command errors, together with the identifier of the command that
 * produced them, and derives three views of that failure. getBaseCommandError and
 * getGenericCommandError read only the first error's errorCode and map a handful of
 * InternalVehicleCommandError values to BaseCommandError or MyStarGenericCommandError.
 * getSpecificErrorString works differently: it uses commandRequestIdentifier to pick one
 * command-specific error type. It then searches the whole list for the first error of that type
 * that is not its GenericError class and turns it into an Int via mapToStringRes. The three
 * properties only forward to these methods, so each read recomputes the result and nothing is
 * cached.
 */
package com.ixtatia.ris.enterprise.shared.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ActivateVehicleKeysError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.AuxHeatStartError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.AuxHeatStopError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CarsharingKeyProvisionAndLockError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CarsharingKeyReleaseError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ChargeCouplerStopError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ChargeProgramConfigureError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ChargingConfigureError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.DeactivateVehicleKeysError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.DoorsLockError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.DoorsUnlockError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.EngineStartError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.InternalVehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SelectiveKeyDeactivationError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SignalPositionError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SunroofCloseError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SunroofLiftError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SunroofOpenError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsCloseError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsMoveError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsOpenError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsVentilateError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ZevPreconditioningStartError
import com.ixtatia.ris.enterprise.shared.extension.mapToStringRes

/**
 * Both fields may be null. A null or empty list makes every lookup fall back to FAILED, null and
 * null, and a null identifier makes getSpecificErrorString return null. As a data class, equality
 * and copy cover both fields.
 */
data class VagCommandError(
    val vehicleCommandError: List<VehicleCommandError>?,
    val commandRequestIdentifier: CommandRequestIdentifier? = null
) {
    /**
     * Never returns null. Any code not listed below, including the codes that
     * getGenericCommandError handles, comes out as FAILED. For example, a first error with
     * errorCode Timeout gives TIMEOUT, while one with RejectedByQueue gives FAILED.
     */
    fun getBaseCommandError(): BaseCommandError {
        // Only the first list element counts, and later errors are never inspected. A null or
        // empty list short-circuits to FAILED.
        val vehicleCommandGenericError = vehicleCommandError?.firstOrNull() ?: return BaseCommandError.FAILED
        // Overwritten and Timeout are the only codes that get their own value. CommandFailed is
        // listed, but it gives the same FAILED as the else branch.
        return when(vehicleCommandGenericError.errorCode) {
            InternalVehicleCommandError.CommandFailed -> BaseCommandError.FAILED
            InternalVehicleCommandError.Overwritten -> BaseCommandError.OVERWRITTEN
            InternalVehicleCommandError.Timeout -> BaseCommandError.TIMEOUT
            else -> BaseCommandError.FAILED
        }
    }

    /** [getBaseCommandError] in property form. */
    @get:JvmName("baseCommandErrorOf")
    val baseCommandError: BaseCommandError
        get() = getBaseCommandError()

    /** [getGenericCommandError] in property form. */
    @get:JvmName("genericCommandErrorOf")
    val genericCommandError: MyStarGenericCommandError?
        get() = getGenericCommandError()

    /**
     * Returns null both when there is no first error and when its code is outside the five listed.
     * The property above renames its JVM getter because the default name, getGenericCommandError,
     * would have the same signature as this method; the same holds for the other two properties.
     */
    fun getGenericCommandError(): MyStarGenericCommandError? {
        val vehicleCommandGenericError = vehicleCommandError?.firstOrNull() ?: return null
        return when(vehicleCommandGenericError.errorCode) {
            InternalVehicleCommandError.RejectedByQueue -> MyStarGenericCommandError.REJECTED
            InternalVehicleCommandError.NoInternetConnection -> MyStarGenericCommandError.NO_INTERNET
            InternalVehicleCommandError.OcgWakeupSendingFailed -> MyStarGenericCommandError.WAKE_UP_SENDING_FAILED
            InternalVehicleCommandError.WakeupFailedMqtt -> MyStarGenericCommandError.WAKE_UP_FAILED
            InternalVehicleCommandError.CommandNotAuthorizedOnTcu -> MyStarGenericCommandError.CMD_NOT_AUTHORIZED
            else -> null
        }
    }

    /** [getSpecificErrorString] in property form. */
    @get:JvmName("specificErrorStringOf")
    val specificErrorString: Int?
        get() = getSpecificErrorString()

    /**
     * Unlike the two methods above, this ignores errorCode and searches the whole list, so the
     * matching error need not be first. The returned Int is whatever mapToStringRes gives for the
     * found error. Null means one of these: no identifier, an identifier not listed here, a null
     * list, or no error of the chosen type other than its GenericError.
     */
    fun getSpecificErrorString(): Int? {
        // The identifier alone picks the error type, and errors of other types are skipped
        // wherever they sit. For example, a DOORS_UNLOCK request whose list holds only
        // DoorsLockError entries yields null.
        return when(commandRequestIdentifier) {
            // Example: with errors [DoorsLockError.GenericError, E], where E is another
            // DoorsLockError, filterIsInstance keeps both. The class check skips the first, and E
            // is mapped. With only the GenericError present, the result is null.
            CommandRequestIdentifier.DOORS_LOCK -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<DoorsLockError>()?.firstOrNull { it.javaClass != DoorsLockError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.DOORS_UNLOCK -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<DoorsUnlockError>()?.firstOrNull { it.javaClass != DoorsUnlockError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.SUNROOF_OPEN -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<SunroofOpenError>()?.firstOrNull { it.javaClass != SunroofOpenError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.SUNROOF_LIFT -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<SunroofLiftError>()?.firstOrNull { it.javaClass != SunroofLiftError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.SUNROOF_CLOSE -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<SunroofCloseError>()?.firstOrNull { it.javaClass != SunroofCloseError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.WINDOWS_CLOSE -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<WindowsCloseError>()?.firstOrNull { it.javaClass != WindowsCloseError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.WINDOWS_VENTILATE -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<WindowsVentilateError>()?.firstOrNull { it.javaClass != WindowsVentilateError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.WINDOWS_MOVE -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<WindowsMoveError>()
                        ?.firstOrNull { it.javaClass != WindowsMoveError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.WINDOWS_OPEN -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<WindowsOpenError>()
                        ?.firstOrNull { it.javaClass != WindowsOpenError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.SIGNAL_POSITION -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<SignalPositionError>()
                        ?.firstOrNull { it.javaClass != SignalPositionError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.THEFT_DEACTIVATE_VEHICLE_KEYS -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<DeactivateVehicleKeysError>()
                        ?.firstOrNull { it.javaClass != DeactivateVehicleKeysError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            // Both identifiers share SelectiveKeyDeactivationError, so activating one key and
            // deactivating selected keys resolve through the same error type.
            CommandRequestIdentifier.THEFT_SELECTIVE_ACTIVATE_ONE_KEY, CommandRequestIdentifier.THEFT_DEACTIVATE_SELECTIVE_VEHICLE_KEYS -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<SelectiveKeyDeactivationError>()
                        ?.firstOrNull { it.javaClass != SelectiveKeyDeactivationError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.THEFT_ACTIVATE_VEHICLE_KEYS -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<ActivateVehicleKeysError>()
                        ?.firstOrNull { it.javaClass != ActivateVehicleKeysError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            // This branch uses the helper below. It yields the same element as the
            // filterIsInstance-then-firstOrNull form in the other branches, since both keep list
            // order and apply the same type and class test. The explicit return exits with the
            // same value the when expression would give.
            CommandRequestIdentifier.ZEV_PRECONDITIONING_START ->
                return getSpecificVehicleCommandError<ZevPreconditioningStartError, ZevPreconditioningStartError.GenericError>()?.run { mapToStringRes() }

            // All five charge program identifiers resolve through ChargeProgramConfigureError.
            CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE,
            CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_DEFAULT,
            CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_HOME,
            CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_WORK,
            CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_MIN_SOC ->
                return getSpecificVehicleCommandError<ChargeProgramConfigureError, ChargeProgramConfigureError.GenericError>()?.run { mapToStringRes() }

            CommandRequestIdentifier.CAR_SHARING_KEY_RELEASE -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<CarsharingKeyReleaseError>()
                        ?.firstOrNull { it.javaClass != CarsharingKeyReleaseError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.CAR_SHARING_KEY_PROVISION_AND_LOCK -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<CarsharingKeyProvisionAndLockError>()
                        ?.firstOrNull { it.javaClass != CarsharingKeyProvisionAndLockError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.AUX_HEAT_START -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<AuxHeatStartError>()
                        ?.firstOrNull { it.javaClass != AuxHeatStartError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.AUX_HEAT_STOP -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<AuxHeatStopError>()
                        ?.firstOrNull { it.javaClass != AuxHeatStopError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.ENGINE_START -> {
                val specificVehicleCommandError =
                    vehicleCommandError?.filterIsInstance<EngineStartError>()
                        ?.firstOrNull { it.javaClass != EngineStartError.GenericError::class.java }
                specificVehicleCommandError?.run { mapToStringRes() }
            }

            CommandRequestIdentifier.UNLOCK_CABLE_CHARGE_COUPLER_STOP ->
                return getSpecificVehicleCommandError<ChargeCouplerStopError, ChargeCouplerStopError.GenericError>()?.run { mapToStringRes() }

            // The unlock-cable configure identifier is grouped with the charging configure ones
            // and resolved as ChargingConfigureError. The coupler stop branch above uses
            // ChargeCouplerStopError instead.
            CommandRequestIdentifier.UNLOCK_CABLE_CHARGE_CONFIGURE,
            CommandRequestIdentifier.CHARGING_CONFIGURE,
            CommandRequestIdentifier.CHARGING_CONFIGURE_MAX_SOC ->
                return getSpecificVehicleCommandError<ChargingConfigureError, ChargingConfigureError.GenericError>()?.run { mapToStringRes() }

            else -> null
        }
    }

    // First error of type T whose class is not exactly G
    private inline fun <reified T, reified G> getSpecificVehicleCommandError(): T? {
        // The class test compares exact runtime classes, so an instance of a subclass of G would
        // still be returned. Reified type parameters make the is-check and G::class usable at
        // runtime, which is why the function must be inline. The cast cannot fail, since the found
        // element already passed the is T check and a miss stays null.
        return vehicleCommandError?.firstOrNull { it is T && it.javaClass != G::class.java } as T?
    }
}
