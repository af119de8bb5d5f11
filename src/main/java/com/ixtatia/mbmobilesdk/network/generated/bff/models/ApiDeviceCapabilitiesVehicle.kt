package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Capabilities of a vehicle.
 *
 * @param controllableSunroofBlindsCount Count of controllable blinds of electric sunroof
 * @param doorsCount Count of access door
 * @param drivingSide Holds vehicles driving side
 * @param fuelTypes Fuel types of the vehicle; a vehicle may support more than one fuel type.
 * @param headUnitSoftwareVersionRaw Holds raw information about the head unit software version.
 * @param starArchitecture Gives information about Star architecture edition
 * @param sunroofType Sunroof type
 * @param productGroup Rough classification of the category the vehicle belongs to
 * @param baumuster Vehicle model series code
 * @param powertrainBatteryModel List of supported battery models
 * @param changeYearCodes Holds change year codes.
 * @param modelYearCode Model year code of the vehicle
 * @param electricWindowLifts List of electric window lifts
 * @param digitalVehicleKeys List of digital vehicle keys
 * @param acMaxChargingPower Holds the maximum possible AC charging power
 * @param dcMaxChargingPower Holds the maximum possible DC charging power
 * @param dcMaxDischargingPower Holds the maximum possible DC discharging power
 * @param mbOsVersion Holds the MBOS Version of vehicle
 */
data class ApiDeviceCapabilitiesVehicle (

    /* Count of controllable blinds of electric sunroof */
    @SerializedName("controllableSunroofBlindsCount")
    val controllableSunroofBlindsCount: kotlin.Int? = null,

    /* Count of access door */
    @SerializedName("doorsCount")
    val doorsCount: kotlin.Int? = null,

    @SerializedName("doorsHandleType")
    val doorsHandleType: ApiDeviceCapabilitiesVehicle.DoorsHandleType? = null,

    /* Holds vehicles driving side */
    @SerializedName("drivingSide")
    val drivingSide: ApiDeviceCapabilitiesVehicle.DrivingSide? = null,

    @SerializedName("electricVehicleType")
    val electricVehicleType: ApiDeviceCapabilitiesVehicle.ElectricVehicleType? = null,

    /* Fuel types of the vehicle; a vehicle may support more than one fuel type. */
    @SerializedName("fuelTypes")
    val fuelTypes: kotlin.collections.List<ApiDeviceCapabilitiesVehicle.FuelTypes>? = null,

    @SerializedName("headUnitSoftwareVersion")
    val headUnitSoftwareVersion: ApiDeviceCapabilitiesVehicle.HeadUnitSoftwareVersion? = null,

    /* Holds raw information about the head unit software version. */
    @SerializedName("headUnitSoftwareVersionRaw")
    val headUnitSoftwareVersionRaw: kotlin.String? = null,

    @SerializedName("headUnitType")
    val headUnitType: ApiDeviceCapabilitiesVehicle.HeadUnitType? = null,

    @SerializedName("remoteSeatConfiguration")
    val remoteSeatConfiguration: ApiDeviceCapabilitiesVehicle.RemoteSeatConfiguration? = null,

    /* Gives information about Star architecture edition */
    @SerializedName("starArchitecture")
    val starArchitecture: ApiDeviceCapabilitiesVehicle.StarArchitecture? = null,

    /* Sunroof type */
    @SerializedName("sunroofType")
    val sunroofType: ApiDeviceCapabilitiesVehicle.SunroofType? = null,

    /* Rough classification of the category the vehicle belongs to */
    @SerializedName("productGroup")
    val productGroup: ApiDeviceCapabilitiesVehicle.ProductGroup? = null,

    /* Vehicle model series code */
    @SerializedName("baumuster")
    val baumuster: kotlin.String? = null,

    @SerializedName("tcuType")
    val tcuType: ApiDeviceCapabilitiesVehicle.TcuType? = null,

    @SerializedName("tirePressureMonitorType")
    val tirePressureMonitorType: ApiDeviceCapabilitiesVehicle.TirePressureMonitorType? = null,

    /* List of supported battery models */
    @SerializedName("powertrainBatteryModel")
    val powertrainBatteryModel: kotlin.collections.List<ApiPowertrainBatteryModel>? = null,

    /* Holds change year codes. */
    @SerializedName("changeYearCodes")
    val changeYearCodes: kotlin.collections.List<kotlin.String>? = null,

    /* Model year code of the vehicle */
    @SerializedName("modelYearCode")
    val modelYearCode: kotlin.String? = null,

    /* List of electric window lifts */
    @SerializedName("electricWindowLifts")
    val electricWindowLifts: kotlin.collections.List<ApiElectricWindowLift>? = null,

    /* List of digital vehicle keys */
    @SerializedName("digitalVehicleKeys")
    val digitalVehicleKeys: kotlin.collections.List<ApiDigitalKeyDevice>? = null,

    /* Holds the maximum possible AC charging power */
    @SerializedName("acMaxChargingPower")
    val acMaxChargingPower: kotlin.Double? = null,

    /* Holds the maximum possible DC charging power */
    @SerializedName("dcMaxChargingPower")
    val dcMaxChargingPower: kotlin.Double? = null,

    /* Holds the maximum possible DC discharging power */
    @SerializedName("dcMaxDischargingPower")
    val dcMaxDischargingPower: kotlin.Double? = null,

    @SerializedName("chargingSocket")
    val chargingSocket: ApiDeviceCapabilitiesVehicle.ChargingSocket? = null,

    /* Holds the MBOS Version of vehicle */
    @SerializedName("mbOsVersion")
    val mbOsVersion: ApiDeviceCapabilitiesVehicle.MbOsVersion? = null
) {

    /**
     * Values: COMBO1_TYPE1,COMBO2_TYPE2,CHADEMO_TYPE1,CHINA_STANDARD_GB_T,NACS,UNKNOWN
     */
    enum class ChargingSocket(val value: kotlin.String) {

        /**
         * Each annotation and its value hold the same string. Gson reads and writes through the
         * annotation, and value serves callers who need that wire string directly. Changing one
         * without the other makes them disagree.
         */
        @SerializedName("COMBO1_TYPE1")
        COMBO1_TYPE1("COMBO1_TYPE1"),

        @SerializedName("COMBO2_TYPE2")
        COMBO2_TYPE2("COMBO2_TYPE2"),

        @SerializedName("CHADEMO_TYPE1")
        CHADEMO_TYPE1("CHADEMO_TYPE1"),

        @SerializedName("CHINA_STANDARD_GB_T")
        CHINA_STANDARD_GB_T("CHINA_STANDARD_GB_T"),

        @SerializedName("NACS")
        NACS("NACS"),

        /**
         * Gson turns a string that matches no listed name into null, not into UNKNOWN. So a null
         * chargingSocket can mean the field was absent or that its value is not listed here.
         * UNKNOWN appears only when the server sends that literal.
         */
        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
     * Defines door handle type
     *
     * Values: WITH_CAP,WITHOUT_CAP,EXTENDABLE,G_CLASS,UNKNOWN
     */
    enum class DoorsHandleType(val value: kotlin.String) {

        @SerializedName("WITH_CAP")
        WITH_CAP("WITH_CAP"),

        @SerializedName("WITHOUT_CAP")
        WITHOUT_CAP("WITHOUT_CAP"),

        @SerializedName("EXTENDABLE")
        EXTENDABLE("EXTENDABLE"),

        @SerializedName("G_CLASS")
        G_CLASS("G_CLASS"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
     * Enum for holding vehicles driving side
     *
     * Values: LEFT,RIGHT,UNKNOWN
     */
    enum class DrivingSide(val value: kotlin.String) {

        @SerializedName("LEFT")
        LEFT("LEFT"),

        @SerializedName("RIGHT")
        RIGHT("RIGHT"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
     * Values: BATTERY,PLUGIN,HYBRID,UNKNOWN
     */
    enum class ElectricVehicleType(val value: kotlin.String) {

        @SerializedName("BATTERY")
        BATTERY("BATTERY"),

        @SerializedName("PLUGIN")
        PLUGIN("PLUGIN"),

        @SerializedName("HYBRID")
        HYBRID("HYBRID"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
     * Values: DIESEL,GASOLINE,ELECTRIC,NATURAL_GAS,HYDROGEN,UNKNOWN
     */
    enum class FuelTypes(val value: kotlin.String) {

        @SerializedName("DIESEL")
        DIESEL("DIESEL"),

        @SerializedName("GASOLINE")
        GASOLINE("GASOLINE"),

        @SerializedName("ELECTRIC")
        ELECTRIC("ELECTRIC"),

        @SerializedName("NATURAL_GAS")
        NATURAL_GAS("NATURAL_GAS"),

        @SerializedName("HYDROGEN")
        HYDROGEN("HYDROGEN"),

        /**
         * fuelTypes is a list, so one unrecognised entry can become a null element inside it
         * rather than dropping the whole field. Callers iterating it should expect null elements
         * despite the non-null element type.
         */
        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
     * Values: SOP,FRESHUP1,FRESHUP2,FRESHUP3,FRESHUP4,FRESHUP2_OPTIMIZED,FRESHUP3_OPTIMIZED,FRESHUP5,FRESHUP6,UNKNOWN
     */
    enum class HeadUnitSoftwareVersion(val value: kotlin.String) {

        @SerializedName("SOP")
        SOP("SOP"),

        @SerializedName("FRESHUP1")
        FRESHUP1("FRESHUP1"),

        @SerializedName("FRESHUP2")
        FRESHUP2("FRESHUP2"),

        @SerializedName("FRESHUP3")
        FRESHUP3("FRESHUP3"),

        @SerializedName("FRESHUP4")
        FRESHUP4("FRESHUP4"),

        /**
         * Declared after FRESHUP4 but before FRESHUP5, so ordinal order does not follow the number
         * in the name. Comparing versions by ordinal or compareTo would rank this above FRESHUP4.
         */
        @SerializedName("FRESHUP2_OPTIMIZED")
        FRESHUP2_OPTIMIZED("FRESHUP2_OPTIMIZED"),

        /**
         * Same ordering caveat as FRESHUP2_OPTIMIZED: its ordinal is higher than FRESHUP4's.
         */
        @SerializedName("FRESHUP3_OPTIMIZED")
        FRESHUP3_OPTIMIZED("FRESHUP3_OPTIMIZED"),

        @SerializedName("FRESHUP5")
        FRESHUP5("FRESHUP5"),

        @SerializedName("FRESHUP6")
        FRESHUP6("FRESHUP6"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
     * Values: NTG5,NTG55,NTG6,NTG7,GEN20_XI2,GEN20_XI3,RADIO,UNKNOWN
     */
    enum class HeadUnitType(val value: kotlin.String) {

        @SerializedName("NTG5")
        NTG5("NTG5"),

        @SerializedName("NTG55")
        NTG55("NTG55"),

        @SerializedName("NTG6")
        NTG6("NTG6"),

        @SerializedName("NTG7")
        NTG7("NTG7"),

        /**
         * The wire name drops the underscore that the constant name keeps. Gson matches "GEN20XI2"
         * exactly, so changing the annotation to "GEN20_XI2" would turn such responses into a null
         * headUnitType.
         */
        @SerializedName("GEN20XI2")
        GEN20_XI2("GEN20XI2"),

        /**
         * Same rule as GEN20_XI2: the annotation and value stay "GEN20XI3" without an underscore,
         * even though the constant has one.
         */
        @SerializedName("GEN20XI3")
        GEN20_XI3("GEN20XI3"),

        @SerializedName("RADIO")
        RADIO("RADIO"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
     * Values: MBOS_VERSION_0_5,MBOS_VERSION_0_7,MBOS_VERSION_1_0,UNKNOWN
     */
    enum class MbOsVersion(val value: kotlin.String) {

        @SerializedName("MBOS_VERSION_0_5")
        MBOS_VERSION_0_5("MBOS_VERSION_0_5"),

        @SerializedName("MBOS_VERSION_0_7")
        MBOS_VERSION_0_7("MBOS_VERSION_0_7"),

        @SerializedName("MBOS_VERSION_1_0")
        MBOS_VERSION_1_0("MBOS_VERSION_1_0"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
     * Values: PASSENGER,TRANSPORT,SMART,CROSS_COUNTRY,UNKNOWN
     */
    enum class ProductGroup(val value: kotlin.String) {

        @SerializedName("PASSENGER")
        PASSENGER("PASSENGER"),

        @SerializedName("TRANSPORT")
        TRANSPORT("TRANSPORT"),

        @SerializedName("SMART")
        SMART("SMART"),

        @SerializedName("CROSS_COUNTRY")
        CROSS_COUNTRY("CROSS_COUNTRY"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
     * Values: EACH_SEAT_INDIVIDUAL,ONLY_DRIVER_OR_ALL_SEATS,UNKNOWN
     */
    enum class RemoteSeatConfiguration(val value: kotlin.String) {

        @SerializedName("EACH_SEAT_INDIVIDUAL")
        EACH_SEAT_INDIVIDUAL("EACH_SEAT_INDIVIDUAL"),

        @SerializedName("ONLY_DRIVER_OR_ALL_SEATS")
        ONLY_DRIVER_OR_ALL_SEATS("ONLY_DRIVER_OR_ALL_SEATS"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
     * Star architecture enum Values: STAR1,STAR2,STAR2_3,STAR3,STAR3_5,SMART_SPECIFIC_BR451,SMART_EDISON_SPECIFIC,UNKNOWN
     */
    enum class StarArchitecture(val value: kotlin.String) {

        @SerializedName("STAR1")
        STAR1("STAR1"),

        @SerializedName("STAR2")
        STAR2("STAR2"),

        @SerializedName("STAR2_3")
        STAR2_3("STAR2_3"),

        @SerializedName("STAR3")
        STAR3("STAR3"),

        @SerializedName("STAR3_5")
        STAR3_5("STAR3_5"),

        /**
         * The annotation is the exact server spelling, including the trailing model code. Renaming
         * the constant is harmless, but the annotation must stay as is.
         */
        @SerializedName("SMART_SPECIFIC_BR451")
        SMART_SPECIFIC_BR451("SMART_SPECIFIC_BR451"),

        @SerializedName("SMART_EDISON_SPECIFIC")
        SMART_EDISON_SPECIFIC("SMART_EDISON_SPECIFIC"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
     * Values: ELECTRICAL,GLASS,PANORAMIC,VARIABLE_TRANSPARENCY,UNKNOWN
     */
    enum class SunroofType(val value: kotlin.String) {

        @SerializedName("ELECTRICAL")
        ELECTRICAL("ELECTRICAL"),

        @SerializedName("GLASS")
        GLASS("GLASS"),

        @SerializedName("PANORAMIC")
        PANORAMIC("PANORAMIC"),

        @SerializedName("VARIABLE_TRANSPARENCY")
        VARIABLE_TRANSPARENCY("VARIABLE_TRANSPARENCY"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
     * Values: KOM3,SMART_TCU,HERMES,HERMES2,HERMES2_FU1,HERMES2_FU2,RAMSES1_SOP1,RAMSES1_SOP2,HERMES3_FU3,HERMES3_FULL,HERMES3_RTM,RAMSES1_5,ARTEMIS,UNKNOWN
     */
    enum class TcuType(val value: kotlin.String) {

        @SerializedName("KOM3")
        KOM3("KOM3"),

        /**
         * The wire name is mixed case and differs from the constant. Gson compares names
         * case-sensitively, so "SMART_TCU" or "smarttcu" from the server would not map here. value
         * repeats "SmartTCU" so writing value back gives the server's spelling.
         */
        @SerializedName("SmartTCU")
        SMART_TCU("SmartTCU"),

        @SerializedName("HERMES")
        HERMES("HERMES"),

        @SerializedName("HERMES2")
        HERMES2("HERMES2"),

        /**
         * The wire name has no underscore before the FU suffix, unlike the constant. Keep the
         * annotation and value identical so that reading and writing round-trip.
         */
        @SerializedName("HERMES2FU1")
        HERMES2_FU1("HERMES2FU1"),

        /**
         * Same no-underscore wire form as HERMES2_FU1.
         */
        @SerializedName("HERMES2FU2")
        HERMES2_FU2("HERMES2FU2"),

        /**
         * The wire name joins RAMSES1 and SOP1 with no underscore. Only the Kotlin constant has
         * the separator.
         */
        @SerializedName("RAMSES1SOP1")
        RAMSES1_SOP1("RAMSES1SOP1"),

        @SerializedName("RAMSES1SOP2")
        RAMSES1_SOP2("RAMSES1SOP2"),

        /**
         * Wire names for the HERMES3 variants carry no underscore. Only the constant names split
         * the suffix.
         */
        @SerializedName("HERMES3FU3")
        HERMES3_FU3("HERMES3FU3"),

        @SerializedName("HERMES3FULL")
        HERMES3_FULL("HERMES3FULL"),

        @SerializedName("HERMES3RTM")
        HERMES3_RTM("HERMES3RTM"),

        /**
         * Unlike the other TCU generations, this wire name keeps its underscore. Do not normalise
         * it to match them.
         */
        @SerializedName("RAMSES1_5")
        RAMSES1_5("RAMSES1_5"),

        @SerializedName("ARTEMIS")
        ARTEMIS("ARTEMIS"),

        /**
         * As with every enum in this class, a TCU name not listed here deserializes to a null
         * tcuType rather than UNKNOWN. New server values need a new constant to be seen.
         */
        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
     * Values: TIRE_PRESSURE_DROP_INDICATOR,TIRE_PRESSURE_MONITORING_SYSTEM,UNKNOWN
     */
    enum class TirePressureMonitorType(val value: kotlin.String) {

        @SerializedName("TIRE_PRESSURE_DROP_INDICATOR")
        TIRE_PRESSURE_DROP_INDICATOR("TIRE_PRESSURE_DROP_INDICATOR"),

        @SerializedName("TIRE_PRESSURE_MONITORING_SYSTEM")
        TIRE_PRESSURE_MONITORING_SYSTEM("TIRE_PRESSURE_MONITORING_SYSTEM"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

}
