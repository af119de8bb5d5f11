/*
 * Maps the qualified type strings that identify MyAI contexts to enum constants. Each constant
 * carries its string in type, and from resolves a string back to a constant by exact comparison.
 * Anything unmatched resolves to UNKNOWN_DEFAULT_API, so callers never receive null or an
 * exception for unrecognised input.
 */
package com.ixtatia.mycar.myai

/**
 * type is the string for the constant. For every known constant it has the form
 * myai::<group>::<Name>Context, where the group names a domain such as environment, vehicle or
 * speech.
 */
enum class MyAIContextType(val type: String) {

    WeatherCondition("myai::environment::WeatherConditionContext"),

    ExteriorTemperature("myai::environment::ExteriorTemperatureContext"),

    AirQuality("myai::environment::AirQualityContext"),

    InteriorTemperature("myai::environment::InteriorTemperatureContext"),

    Temperature("myai::environment::TemperatureContext"),

    RainIntensity("myai::environment::RainIntensityContext"),

    SunIntensity("myai::environment::SunIntensityContext"),

    DateTime("myai::datetime::DateTimeContext"),

    TimeSinceBoot("myai::datetime::TimeSinceBootContext"),

    ActiveCall("myai::phone::ActiveCallContext"),

    TripTime("myai::navigation::TripTimeContext"),

    NavigationFeature("myai::navigation::NavigationFeatureContext"),

    Geofencing("myai::location::GeofencingContext"),

    VehicleSpeed("myai::vehicle::VehicleSpeedContext"),

    VehicleState("myai::vehicle::VehicleStateContext"),

    IgnitionStatus("myai::vehicle::IgnitionStatusContext"),

    DriveProgram("myai::vehicle::DriveProgramContext"),

    FuelLevel("myai::vehicle::FuelLevelContext"),

    ChargeLevel("myai::vehicle::ChargeLevelContext"),

    Sunroof("myai::vehicle::SunroofContext"),

    Sunshade("myai::vehicle::SunshadeContext"),

    Window("myai::vehicle::WindowContext"),

    Keyword("myai::speech::KeywordContext"),

    /** Fallback for type strings that match no known context. */
    UNKNOWN_DEFAULT_API("UNKNOWN_DEFAULT_API");

    /**
     * Holds the reverse lookup, so it can be called as MyAIContextType.from(...) without an
     * instance.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive against literals repeated here rather than read
         * from type, so a new constant needs its own branch or its string resolves to
         * UNKNOWN_DEFAULT_API. For example, "myai::vehicle::WindowContext" gives Window, but
         * "myai::vehicle::windowcontext" gives UNKNOWN_DEFAULT_API. Passing "UNKNOWN_DEFAULT_API"
         * itself also reaches the else branch and yields the same constant.
         */
        fun from(type: String): MyAIContextType =
            when (type) {
                "myai::environment::WeatherConditionContext" -> WeatherCondition
                "myai::environment::ExteriorTemperatureContext" -> ExteriorTemperature
                "myai::environment::AirQualityContext" -> AirQuality
                "myai::environment::InteriorTemperatureContext" -> InteriorTemperature
                "myai::environment::TemperatureContext" -> Temperature
                "myai::environment::RainIntensityContext" -> RainIntensity
                "myai::environment::SunIntensityContext" -> SunIntensity
                "myai::datetime::DateTimeContext" -> DateTime
                "myai::datetime::TimeSinceBootContext" -> TimeSinceBoot
                "myai::phone::ActiveCallContext" -> ActiveCall
                "myai::navigation::NavigationFeatureContext" -> NavigationFeature
                "myai::navigation::TripTimeContext" -> TripTime
                "myai::location::GeofencingContext" -> Geofencing
                "myai::vehicle::VehicleSpeedContext" -> VehicleSpeed
                "myai::vehicle::VehicleStateContext" -> VehicleState
                "myai::vehicle::IgnitionStatusContext" -> IgnitionStatus
                "myai::vehicle::DriveProgramContext" -> DriveProgram
                "myai::vehicle::FuelLevelContext" -> FuelLevel
                "myai::vehicle::ChargeLevelContext" -> ChargeLevel
                "myai::vehicle::SunroofContext" -> Sunroof
                "myai::vehicle::SunshadeContext" -> Sunshade
                "myai::vehicle::WindowContext" -> Window
                "myai::speech::KeywordContext" -> Keyword
                else -> UNKNOWN_DEFAULT_API
            }
    }
}
