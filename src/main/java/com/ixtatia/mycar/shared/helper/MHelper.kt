/*
 * MHelper implements SimpleMHelper with fixed answers and keeps no state, so its calls can come in
 * any order. Boolean queries return false, and other queries return null, zero, empty strings or
 * lists, an ApiTheftCase built from an empty string, or the coordinate 0.0, 0.0. Methods returning
 * Unit do nothing, except logWidgetChecks, which writes a verbose log line. Calls that return an
 * MBResult go through emptyMBResult and so report an Error. The nested
 * EmptyRemoteConfigurationService does the opposite and answers every call with a Success.
 */
package com.ixtatia.mycar.shared.helper

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper.PictureTransmissionMetadata
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.ServicePromotion
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyState
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiTheftCase
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsCapabilities
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.ixtatia.ris.enterprise.rcp.networking.RemoteConfigurationService
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFenceViolation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.speed.model.SpeedAlertViolation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.Capabilities
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateInformation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service.Service
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.Command
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DigitalKeyDevice
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.SimpleMHelper
import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatus
import com.launchdarkly.sdk.LDValue
import java.util.Date
import okhttp3.MultipartBody

@Suppress("TooManyFunctions", "UnusedPrivateMember", "FunctionOnlyReturningConstant")
class MHelper : SimpleMHelper {
    fun imdcke(): Boolean = false

    fun imecse(): Boolean = false

    override fun umcr(): Boolean = false

    override fun useMockLegal(): Boolean = false

    fun ch(): Boolean = false

    fun sfpr(): Boolean = false

    fun idbse(): Boolean = false

    fun iicce(): Boolean = false

    fun mup(phoneNumber: String) {
    }

    fun iml(activity: Activity) = Unit

    fun mldv(vin: String): Boolean = false

    /**
     * Returns null rather than an empty string, so callers have to take the missing case.
     */
    fun mldvv(vin: String): String? = null

    @Suppress("FunctionOnlyReturningConstant")
    fun gmdckvp(): String = ""

    /**
     * Reports the GeneralError state, not a neutral or ready one.
     */
    fun gmdcks(): AndroidCarKeyState = AndroidCarKeyState.GeneralError

    fun imdckse(): Boolean = false

    fun imdckvpe(): Boolean = false

    /**
     * Gives an MBResult.Error from emptyMBResult, not a Success holding Unit.
     */
    fun mrpa(): MBResult<Unit> = emptyMBResult()

    fun gcvi(): Int = 0

    override fun getMockTermsOfUseAcceptedValue() = false

    /**
     * This suspend override returns an Error at once and never suspends.
     */
    override suspend fun mrsu(): MBResult<VehicleSoftwareUpdateInformation> =
        emptyMBResult()

    fun grpsc(): Int = 0

    fun msawt(): Boolean = false

    fun showActivity(activity: Activity) {
    }

    fun em() = Unit

    fun dm() = Unit

    fun deqc() = Unit

    fun ime(): Boolean = false

    fun ums(): Boolean = false

    override fun isMockEnabled(): Boolean = false

    fun uml(): Boolean = false

    fun umld(): Boolean = false

    fun umvc() = false

    fun umvs() = false

    fun seqc(contact: String) = Unit

    fun i(activity: Activity, intent: Intent) = Unit

    fun iom(activity: FragmentActivity?) = Unit

    fun mnfsge(): Boolean = false

    fun mnfsel(): Boolean = false

    fun mnfsum(): Boolean = false

    fun msfrsvh(): Boolean = false

    fun mscl(commandRequests: VehicleApiCarCommandRequests) = Unit

    fun mr(vehicleApiCarCommandRequests: VehicleApiCarCommandRequests, commandRequestIdentifier: CommandRequestIdentifier, callback: (VehicleCommandStatus, List<VehicleCommandError>) -> Unit) = Unit

    fun mlv(): Boolean = false

    /**
     * Returns a list with one placeholder element, not an empty list.
     */
    fun matc(): List<ApiTheftCase> = listOf(ApiTheftCase(""))

    fun mitc(): ApiTheftCase {
        return ApiTheftCase("")
    }

    /**
     * The vin argument is ignored, and a new placeholder case is built on each call.
     */
    fun mctc(vin: String?) = ApiTheftCase("")

    fun gmfr(): RemoteConfigurationService {
        // Returns a new instance on each call. Those instances hold no state, so they all answer
        // alike.
        return EmptyRemoteConfigurationService()
    }

    fun mvi(): VehicleInfo? = null

    fun isvhsd() = false

    fun getMockedVehicleStatus(): VehicleStatus? = null

    fun isUsedMockedVehicleStatus() = false

    /**
     * Unlike getMockedVehicleStatus, which returns null, this builds a non-null initial
     * VehicleStatus on each call.
     */
    fun mvs() = VehicleStatus.initialState("")

    /**
     * Date() reads the clock, so this is the one query whose answer changes between calls.
     */
    fun mlvfd() = Date()

    /**
     * A bare null gives the inferred return type Nothing?, so callers receive no usable type. mgsc
     * casts its null to List<String>? for that reason.
     */
    fun mvfc() = null

    fun mvl() = GeoCoordinate(0.0, 0.0)

    /** The mock's last mile navigation destination: the same fixed coordinate. */
    fun mlmnd() = GeoCoordinate(0.0, 0.0)

    fun mcrd() = 0L

    fun mcc() = emptyList<Command>()

    fun ms() = emptyList<Service>()

    /**
     * Both constructor arguments are null, so every field those arguments set is absent.
     */
    fun mc(): Capabilities = Capabilities(null, null)

    fun mppn() = ""

    @SuppressWarnings("FunctionOnlyReturningConstant")
    fun mpw() = ""

    fun mspn() = ""

    fun gmwnfc() = emptyList<WhatIsNewFeatureConfig>()

    fun mcsc() = ApiTheftCase("")

    fun mccrn(caseNumber: String?) = ApiTheftCase("")

    fun mctc() = ApiTheftCase("")

    fun mccnn() = ApiTheftCase("")

    fun mccip() = ApiTheftCase("")

    fun cbsc() = ApiTheftCase("")

    /**
     * Overloaded with the six-argument mgsve further down. Calling it with no arguments picks this
     * one, which returns StolenVehicleError?, while the other returns Unit.
     */
    fun mgsve(): StolenVehicleError? = null

    fun msve(status: VehicleStatus, type: ShortcutType, servicesActive: Boolean, featureToggleOn: Boolean, vvrCheckPassed: Boolean, visibility: Boolean) = Unit

    /**
     * The one availability answer here that is positive: AVAILABLE rather than a false or empty
     * value.
     */
    fun gesas(): AvailabilityStatus = AvailabilityStatus.AVAILABLE

    fun gmtouav(): Boolean {
        return false
    }

    fun msav(): MBResult<List<SpeedAlertViolation>> = emptyMBResult()

    fun mvpi(): MBResult<ValetProtectItem> = emptyMBResult()

    fun mls(status: VehicleStatus, type: ShortcutType, servicesActive: Boolean, featureToggleOn: Boolean, vvrCheckPassed: Boolean, visibility: Boolean) = Unit

    fun mgsve(status: VehicleStatus, type: ShortcutType, servicesActive: Boolean, featureTogglesOn: Boolean, vvrCheckPassed: Boolean, visibility: Boolean) = Unit

    fun mlw(
        type: WidgetType,
        servicesActive: Boolean,
        featureToggleOn: Boolean,
        visibility: Boolean,
    ) = Unit

    /**
     * A call such as mlw("tile") resolves to this overload, because the next one requires
     * servicesActive and featureToggleOn.
     */
    fun mlw(type: String, additionalChecks: List<Pair<String, Boolean>> = listOf()) = Unit

    /**
     * type comes after the defaulted stateValid, so a positional call such as mlw(true, true,
     * "tile") fails to compile. Callers must name type or pass stateValid.
     */
    fun mlw(
        servicesActive: Boolean,
        featureToggleOn: Boolean,
        stateValid: Boolean = true,
        type: String,
        additionalChecks: List<Pair<String, Boolean>> = listOf(),
    ) = Unit

    /**
     * Takes the same parameters as the first mlw overload and likewise does nothing.
     */
    fun mwve(
        type: WidgetType,
        servicesActive: Boolean,
        featureToggleOn: Boolean,
        visibility: Boolean,
    ) = Unit

    fun mgsc() = null as List<String>?

    fun mlpu(licensePlate: String) = false

    fun gamff(): Map<String, LDValue>? = null

    fun mgspf(): MBResult<List<SpeedFence>> = emptyMBResult()

    fun musf(speedFence: SpeedFence?): MBResult<Unit> = emptyMBResult()

    fun msfv(): MBResult<List<SpeedFenceViolation>> = emptyMBResult()

    fun gsp(): List<ServicePromotion> = listOf()

    fun rvpi(): MBResult<Unit> = emptyMBResult()

    fun cvpi(valetProtectItem: ValetProtectItem): MBResult<ValetProtectItem> = emptyMBResult()

    fun rdd(): MBResult<Unit> = emptyMBResult()

    fun fdpm(): MBResult<PictureTransmissionMetadata> = emptyMBResult()

    fun gmdkd(): List<DigitalKeyDevice>? = null

    fun mlgs(
        status: VehicleStatus,
        type: ShortcutType,
        servicesActive: Boolean,
        featureTogglesOn: Boolean,
        vvrCheckPassed: Boolean,
        visibility: Boolean,
    ) = Unit

    /**
     * Like mvfc, its inferred return type is Nothing?.
     */
    fun geqc() = null

    fun mlc(commandRequests: VehicleApiCarCommandRequests) = Unit

    /**
     * The literal 0 becomes a Long through the declared return type.
     */
    fun mippcrd(): Long = 0

    fun mcpc(): ApiTheftCase = ApiTheftCase("")

    /**
     * Both capability flags are false and the special charging type is NONE.
     */
    fun mvcpc() = ChargingProgramsCapabilities(false, false, ChargingProgramsCapabilities.SpecialChargingType.NONE)

    /**
     * A nested, not inner, class, so it can be created without an MHelper. It ignores token and
     * finOrVin, and each call succeeds at once with an empty list or Unit.
     */
    class EmptyRemoteConfigurationService : RemoteConfigurationService {
        override suspend fun getSupportedSettingsTypeList(
            token: String,
            finOrVin: String,
        ): MBResult<out List<SettingType>> {
            return MBResult.Success(emptyList())
        }

        override suspend fun getRCPSettings(
            token: String,
            finOrVin: String,
            settingsList: List<SettingType>,
        ): MBResult<out List<RcpSetting>> {
            return MBResult.Success(emptyList())
        }

        override suspend fun patchRCPSettings(
            token: String,
            finOrVin: String,
            settingsListPatches: List<RcpSettingPatch>,
        ): MBResult<Unit> {
            return MBResult.Success(Unit)
        }

        override suspend fun postTriggerSyncSetting(
            token: String,
            finOrVin: String
        ): MBResult<Unit> {
            return MBResult.Success(Unit)
        }

        // The image part is neither read nor sent anywhere, yet the call still reports Success.
        override suspend fun putPersonalBackgroundImage(
            token: String,
            finOrVin: String,
            id: Int,
            image: MultipartBody.Part
        ): MBResult<Unit> {
            return MBResult.Success(Unit)
        }

        override suspend fun deletePersonalBackgroundImage(
            token: String,
            finOrVin: String,
            id: Int
        ): MBResult<Unit> {
            return MBResult.Success(Unit)
        }
    }

    /**
     * T is taken from the caller's declared return type, for example MBResult<ValetProtectItem>
     * for mvpi. The wrapped IllegalStateException carries no message.
     */
    private fun <T : Any> emptyMBResult(): MBResult<T> = MBResult.Error(IllegalStateException())

    /**
     * Logs why a vehicle tab widget is shown or hidden: its service, feature flag and status
     * checks, then any further named checks.
     */
    fun logWidgetChecks(
        isServiceActive: Boolean,
        isFeatureVisible: Boolean,
        isStatusAvailable: Boolean,
        tag: String,
        additionalChecks: List<Pair<String, Boolean>> = emptyList(),
    ) {
        // joinToString separates entries with ", " and destructures each Pair. For example,
        // [("vin", true), ("region", false)] gives "vin=true, region=false", and an empty list
        // gives "".
        val additional = additionalChecks.joinToString { (name, passed) -> "$name=$passed" }
        // With no extra checks, true, false and true log "Widget checks: service=true,
        // feature=false, status=true". The trailing if adds the extras after a comma only when
        // there are some.
        com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger.v(
            "Widget checks: service=$isServiceActive, feature=$isFeatureVisible, status=$isStatusAvailable" +
                if (additional.isEmpty()) "" else ", $additional",
            tag
        )
    }
}
