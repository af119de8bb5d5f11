/*
 * Holds one vehicle's master data as Gson reads it from a backend response: identity numbers,
 * access rights, telematics and architecture generations, body and drive features, weights,
 * equipment and sales or technical detail. Every property is nullable with a null default, so a
 * key missing from the JSON or sent as null leaves that property null, and callers must check each
 * one. The nested enums map fixed wire strings to constants through @SerializedName. Under Gson's
 * enum handling, a string that no constant lists is read as null, so a new server value looks the
 * same as a missing key. The class has no behaviour of its own; equality, hashCode, toString and
 * copy come from its being a data class.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also emits a no-argument
 * constructor, which Gson can use to build the object; the null defaults then stay in place for
 * absent keys. Some fields keep raw text: countOfSeats is a String, so counting with it needs
 * parsing, and text that is not a number must be handled. Data class equality compares every
 * property, including each list element by element.
 */
data class ApiVehicleMasterDataResponseItem (

    @SerializedName("trustLevel")
    val trustLevel: Int? = null,

    @SerializedName("fin")
    val fin: kotlin.String? = null,

    @SerializedName("profileSyncSupport")
    val profileSyncSupport: ProfileSyncSupport? = null,

    @SerializedName("authorizationType")
    val authorizationType: AuthorizationType? = null,

    @SerializedName("normalizedProfileControlSupport")
    val normalizedProfileControlSupport: NormalizedProfileControlSupport? = null,

    @SerializedName("isOwner")
    val isOwner: kotlin.Boolean? = null,

    @SerializedName("accessibleUntil")
    val accessibleUntil: java.time.OffsetDateTime? = null,

    @SerializedName("isTemporarilyAccessible")
    val isTemporarilyAccessible: kotlin.Boolean? = null,

    @SerializedName("indicatorImageUrl")
    val indicatorImageUrl: kotlin.String? = null,

    @SerializedName("vin")
    val vin: kotlin.String? = null,

    @SerializedName("nst")
    val nst: kotlin.String? = null,

    @SerializedName("licensePlate")
    val licensePlate: kotlin.String? = null,

    @SerializedName("modelYearCode")
    val modelYearCode: kotlin.String? = null,

    @SerializedName("dealers")
    val dealers: ApiDealerItemArrayWrapper? = null,

    @SerializedName("countOfSeats")
    val countOfSeats: kotlin.String? = null,

    @SerializedName("tcuHardwareVersion")
    val tcuHardwareVersion: TcuHardwareVersion? = null,

    @SerializedName("tcuSoftwareVersion")
    val tcuSoftwareVersion: TcuSoftwareVersion? = null,

    @SerializedName("dataCollectorVersion")
    val dataCollectorVersion: DataCollectorVersion? = null,

    @SerializedName("starArchitecture")
    val starArchitecture: StarArchitecture? = null,

    @SerializedName("tirePressureMonitoringType")
    val tirePressureMonitoringType: TirePressureMonitoringType? = null,

    @SerializedName("doorsCount")
    val doorsCount: DoorsCount? = null,

    @SerializedName("roofType")
    val roofType: RoofType? = null,

    @SerializedName("handDrive")
    val handDrive: HandDrive? = null,

    @SerializedName("vehicleConnectivity")
    val vehicleConnectivity: VehicleConnectivity? = null,

    @SerializedName("fuelType")
    val fuelType: FuelType? = null,

    @SerializedName("windowsLiftCount")
    val windowsLiftCount: WindowsLiftCount? = null,

    @SerializedName("hasAuxHeat")
    val hasAuxHeat: kotlin.Boolean? = null,

    @SerializedName("mopf")
    val mopf: kotlin.Boolean? = null,

    @SerializedName("carline")
    val carline: kotlin.String? = null,

    @SerializedName("grossVehicleWeight")
    val grossVehicleWeight: ApiVehicleMasterDataResponseItemGrossVehicleWeight? = null,

    @SerializedName("weightEmpty")
    val weightEmpty: ApiVehicleMasterDataResponseItemWeightEmpty? = null,

    @SerializedName("changeYears")
    val changeYears: kotlin.collections.List<ApiVehicleMasterDataResponseItemChangeYearsInner>? = null,

    @SerializedName("technicalData")
    val technicalData: kotlin.collections.List<ApiVehicleMasterDataResponseItemTechnicalDataInner>? = null,

    @SerializedName("equipments")
    val equipments: kotlin.collections.List<ApiVehicleMasterDataResponseItemEquipmentsInner>? = null,

    @SerializedName("salesRelatedInformation")
    val salesRelatedInformation: ApiVehicleMasterDataResponseItemSalesRelatedInformation? = null,

    @SerializedName("technicalInformation")
    val technicalInformation: ApiVehicleMasterDataResponseItemTechnicalInformation? = null,

    @SerializedName("vehicleSegment")
    val vehicleSegment: VehicleSegment? = null

) {

    /**
    * 
    *
    * Values: SUPPORTED,MANAGE_IN_HEAD_UNIT,SERVICE_NOT_ACTIVE,UNSUPPORTED,UNKNOWN
    */
    @Suppress("EnumEntryName")
    enum class ProfileSyncSupport(val value: kotlin.String) {

        @SerializedName("SUPPORTED")
        SUPPORTED("SUPPORTED"),

        @SerializedName("MANAGE_IN_HEAD_UNIT")
        MANAGE_IN_HEAD_UNIT("MANAGE_IN_HEAD_UNIT"),

        @SerializedName("SERVICE_NOT_ACTIVE")
        SERVICE_NOT_ACTIVE("SERVICE_NOT_ACTIVE"),

        @SerializedName("UNSUPPORTED")
        UNSUPPORTED("UNSUPPORTED"),

        /**
         * UNKNOWN is a value the server sends on purpose, while a string missing from this list
         * gives a null property instead, so callers can meet both cases.
         */
        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
    * 
    *
    * Values: USER,COMPANY,PARTNER
    */
    @Suppress("EnumEntryName")
    enum class AuthorizationType(val value: kotlin.String) {

        /**
         * Only these three strings map to a constant; matching is exact and case-sensitive, so
         * "user" would leave authorizationType null.
         */
        @SerializedName("USER")
        USER("USER"),

        @SerializedName("COMPANY")
        COMPANY("COMPANY"),

        @SerializedName("PARTNER")
        PARTNER("PARTNER");
    }

    /**
    * 
    *
    * Values: SUPPORTED,UNSUPPORTED,UNKNOWN
    */
    @Suppress("EnumEntryName")
    enum class NormalizedProfileControlSupport(val value: kotlin.String) {

        /**
         * This has the same three-word shape as ProfileSyncSupport but no MANAGE_IN_HEAD_UNIT or
         * SERVICE_NOT_ACTIVE states, and the two enums are separate types.
         */
        @SerializedName("SUPPORTED")
        SUPPORTED("SUPPORTED"),

        @SerializedName("UNSUPPORTED")
        UNSUPPORTED("UNSUPPORTED"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
    * 
    *
    * Values: NoTCU,KOM,Hermes1,Hermes1.5,Hermes2,Hermes2.1,HermesFup1,HermesFup2,Ramses
    */
    @Suppress("EnumEntryName")
    enum class TcuHardwareVersion(val value: kotlin.String) {

        /**
         * Kotlin names here differ from the wire text: NO_TCU.name is "NO_TCU" while its value is
         * "NoTCU", so building requests or labels from name would send text the backend did not
         * define.
         */
        @SerializedName("NoTCU")
        NO_TCU("NoTCU"),

        @SerializedName("KOM")
        KOM("KOM"),

        @SerializedName("Hermes1")
        HERMES1("Hermes1"),

        /**
         * A dot in the wire string becomes PERIOD in the constant name, so "Hermes1.5" reads as
         * HERMES1_PERIOD5 with value "Hermes1.5".
         */
        @SerializedName("Hermes1.5")
        HERMES1_PERIOD5("Hermes1.5"),

        @SerializedName("Hermes2")
        HERMES2("Hermes2"),

        @SerializedName("Hermes2.1")
        HERMES2_PERIOD1("Hermes2.1"),

        @SerializedName("HermesFup1")
        HERMES_FUP1("HermesFup1"),

        @SerializedName("HermesFup2")
        HERMES_FUP2("HermesFup2"),

        @SerializedName("Ramses")
        RAMSES("Ramses");
    }

    /**
    * 
    *
    * Values: 30.4,24.6,31.5,25.1,25.4,24.7,43.1,44.2,45.0,46.0,211.1,216.4,216.5,218.2,218.4,218.5,218.6,220,318,218.5n,218.5p,319.3,321,322.6,322.8,322.9,333.1,333.5,334.2,355.0,356.0,408.3,409.X,50x.x
    */
    @Suppress("EnumEntryName")
    enum class TcuSoftwareVersion(val value: kotlin.String) {

        /**
         * Constants are named by prefixing an underscore and spelling dots as PERIOD, so "30.4"
         * becomes _30_PERIOD4. Declaration order is not numeric order: "30.4" comes before "24.6",
         * so comparing ordinals or sorting by them does not rank versions.
         */
        @SerializedName("30.4")
        _30_PERIOD4("30.4"),

        @SerializedName("24.6")
        _24_PERIOD6("24.6"),

        @SerializedName("31.5")
        _31_PERIOD5("31.5"),

        @SerializedName("25.1")
        _25_PERIOD1("25.1"),

        @SerializedName("25.4")
        _25_PERIOD4("25.4"),

        @SerializedName("24.7")
        _24_PERIOD7("24.7"),

        @SerializedName("43.1")
        _43_PERIOD1("43.1"),

        @SerializedName("44.2")
        _44_PERIOD2("44.2"),

        @SerializedName("45.0")
        _45_PERIOD0("45.0"),

        @SerializedName("46.0")
        _46_PERIOD0("46.0"),

        @SerializedName("211.1")
        _211_PERIOD1("211.1"),

        @SerializedName("216.4")
        _216_PERIOD4("216.4"),

        @SerializedName("216.5")
        _216_PERIOD5("216.5"),

        @SerializedName("218.2")
        _218_PERIOD2("218.2"),

        @SerializedName("218.4")
        _218_PERIOD4("218.4"),

        /**
         * "218.5" and the suffixed "218.5n" and "218.5p" further down are three separate
         * constants, since Gson matches the whole string; a response of "218.5N" matches none of
         * them and gives null.
         */
        @SerializedName("218.5")
        _218_PERIOD5("218.5"),

        @SerializedName("218.6")
        _218_PERIOD6("218.6"),

        /**
         * Some wire strings have no decimal part, so "220" maps to _220; "220.0" would not match
         * and would yield null.
         */
        @SerializedName("220")
        _220("220"),

        @SerializedName("318")
        _318("318"),

        /**
         * The trailing letter is kept in the name as an uppercase N, so _218_PERIOD5N carries
         * value "218.5n".
         */
        @SerializedName("218.5n")
        _218_PERIOD5N("218.5n"),

        @SerializedName("218.5p")
        _218_PERIOD5P("218.5p"),

        @SerializedName("319.3")
        _319_PERIOD3("319.3"),

        @SerializedName("321")
        _321("321"),

        @SerializedName("322.6")
        _322_PERIOD6("322.6"),

        @SerializedName("322.8")
        _322_PERIOD8("322.8"),

        @SerializedName("322.9")
        _322_PERIOD9("322.9"),

        @SerializedName("333.1")
        _333_PERIOD1("333.1"),

        @SerializedName("333.5")
        _333_PERIOD5("333.5"),

        @SerializedName("334.2")
        _334_PERIOD2("334.2"),

        @SerializedName("355.0")
        _355_PERIOD0("355.0"),

        @SerializedName("356.0")
        _356_PERIOD0("356.0"),

        @SerializedName("408.3")
        _408_PERIOD3("408.3"),

        /**
         * "409.X" is matched as literal text, not as a pattern, so a concrete string such as
         * "409.1" does not map here and the property becomes null.
         */
        @SerializedName("409.X")
        _409_PERIOD_X("409.X"),

        /**
         * As with "409.X", the lowercase x is part of the literal string, so only exactly "50x.x"
         * maps to this constant.
         */
        @SerializedName("50x.x")
        _50X_PERIOD_X("50x.x");
    }

    /**
    * 
    *
    * Values: DC1,DC2,DC2_PLUS
    */
    @Suppress("EnumEntryName")
    enum class DataCollectorVersion(val value: kotlin.String) {

        /**
         * DC2_PLUS keeps the same text for its name and its value, so either string works for this
         * enum alone.
         */
        @SerializedName("DC1")
        DC1("DC1"),

        @SerializedName("DC2")
        DC2("DC2"),

        @SerializedName("DC2_PLUS")
        DC2_PLUS("DC2_PLUS");
    }

    /**
    * 
    *
    * Values: Star0,Star1,Star2,Star2.3,Star2.5,Star3
    */
    @Suppress("EnumEntryName")
    enum class StarArchitecture(val value: kotlin.String) {

        /**
         * The wire strings use mixed case ("Star0") while the constants are uppercase, so value
         * and name differ for every constant here.
         */
        @SerializedName("Star0")
        STAR0("Star0"),

        @SerializedName("Star1")
        STAR1("Star1"),

        @SerializedName("Star2")
        STAR2("Star2"),

        /**
         * "Star2.3" and "Star2.5" follow the PERIOD naming rule. They are declared after Star2 and
         * before Star3, so here the ordinal order does match the number order.
         */
        @SerializedName("Star2.3")
        STAR2_PERIOD3("Star2.3"),

        @SerializedName("Star2.5")
        STAR2_PERIOD5("Star2.5"),

        @SerializedName("Star3")
        STAR3("Star3");
    }

    /**
    * 
    *
    * Values: NoTirePressure,FlatRunner,TirePressureMonitoring
    */
    @Suppress("EnumEntryName")
    enum class TirePressureMonitoringType(val value: kotlin.String) {

        /**
         * Wire strings are single camel-case words, which become constants split at each capital,
         * so "NoTirePressure" becomes NO_TIRE_PRESSURE.
         */
        @SerializedName("NoTirePressure")
        NO_TIRE_PRESSURE("NoTirePressure"),

        @SerializedName("FlatRunner")
        FLAT_RUNNER("FlatRunner"),

        @SerializedName("TirePressureMonitoring")
        TIRE_PRESSURE_MONITORING("TirePressureMonitoring");
    }

    /**
    * 
    *
    * Values: TwoDoors,FourDoors,ThreeDoors,NoDoors
    */
    @Suppress("EnumEntryName")
    enum class DoorsCount(val value: kotlin.String) {

        /**
         * The order is TwoDoors, FourDoors, ThreeDoors, NoDoors, so ordinals do not rise with the
         * door count and must not be used as a number of doors.
         */
        @SerializedName("TwoDoors")
        TWO_DOORS("TwoDoors"),

        @SerializedName("FourDoors")
        FOUR_DOORS("FourDoors"),

        @SerializedName("ThreeDoors")
        THREE_DOORS("ThreeDoors"),

        @SerializedName("NoDoors")
        NO_DOORS("NoDoors");
    }

    /**
    * 
    *
    * Values: NoSunroof,SmallSunroof,PanoramaSunroof,Convertible
    */
    @Suppress("EnumEntryName")
    enum class RoofType(val value: kotlin.String) {

        /**
         * Convertible is one of the four roof options, so an open-top body shows up in roofType,
         * not as a separate flag.
         */
        @SerializedName("NoSunroof")
        NO_SUNROOF("NoSunroof"),

        @SerializedName("SmallSunroof")
        SMALL_SUNROOF("SmallSunroof"),

        @SerializedName("PanoramaSunroof")
        PANORAMA_SUNROOF("PanoramaSunroof"),

        @SerializedName("Convertible")
        CONVERTIBLE("Convertible");
    }

    /**
    * 
    *
    * Values: Left,Right
    */
    @Suppress("EnumEntryName")
    enum class HandDrive(val value: kotlin.String) {

        /**
         * Only "Left" and "Right" map to constants; any other side, or lowercase text, gives a
         * null handDrive.
         */
        @SerializedName("Left")
        LEFT("Left"),

        @SerializedName("Right")
        RIGHT("Right");
    }

    /**
    * 
    *
    * Values: NONE,ADAPTER,BUILTIN
    */
    @Suppress("EnumEntryName")
    enum class VehicleConnectivity(val value: kotlin.String) {

        /**
         * NONE is a real constant sent by the server and is not the same as a null
         * vehicleConnectivity, which means the key was absent or held a string not listed here.
         */
        @SerializedName("NONE")
        NONE("NONE"),

        @SerializedName("ADAPTER")
        ADAPTER("ADAPTER"),

        @SerializedName("BUILTIN")
        BUILTIN("BUILTIN");
    }

    /**
    * 
    *
    * Values: Gas,Electric,FuelCellPlugin,Hybrid,Plugin,Combustion
    */
    @Suppress("EnumEntryName")
    enum class FuelType(val value: kotlin.String) {

        /**
         * Six fixed strings map to constants, and "FuelCellPlugin" becomes FUEL_CELL_PLUGIN by
         * splitting at each capital; any other fuel string gives null.
         */
        @SerializedName("Gas")
        GAS("Gas"),

        @SerializedName("Electric")
        ELECTRIC("Electric"),

        @SerializedName("FuelCellPlugin")
        FUEL_CELL_PLUGIN("FuelCellPlugin"),

        @SerializedName("Hybrid")
        HYBRID("Hybrid"),

        @SerializedName("Plugin")
        PLUGIN("Plugin"),

        @SerializedName("Combustion")
        COMBUSTION("Combustion");
    }

    /**
    * 
    *
    * Values: NoLift,TwoLift,FourLift
    */
    @Suppress("EnumEntryName")
    enum class WindowsLiftCount(val value: kotlin.String) {

        /**
         * Counts are spelled out as words in the wire text ("TwoLift"), so the number of lifts has
         * to be derived from the constant, not parsed from value.
         */
        @SerializedName("NoLift")
        NO_LIFT("NoLift"),

        @SerializedName("TwoLift")
        TWO_LIFT("TwoLift"),

        @SerializedName("FourLift")
        FOUR_LIFT("FourLift");
    }

    /**
    * 
    *
    * Values: DEFAULT,AMG,MAYBACH,EQ,SCLASS
    */
    @Suppress("EnumEntryName")
    enum class VehicleSegment(val value: kotlin.String) {

        /**
         * DEFAULT is an ordinary constant sent by the backend; it is not put in when
         * vehicleSegment is missing, because the constructor default for this property is null.
         */
        @SerializedName("DEFAULT")
        DEFAULT("DEFAULT"),

        @SerializedName("AMG")
        AMG("AMG"),

        @SerializedName("MAYBACH")
        MAYBACH("MAYBACH"),

        @SerializedName("EQ")
        EQ("EQ"),

        @SerializedName("SCLASS")
        SCLASS("SCLASS");
    }

}
