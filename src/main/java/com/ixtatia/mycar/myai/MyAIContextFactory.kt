package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class MyAIContextFactory {
    companion object {

        /**
         * A typeName resolves to a payload class only through this map. A context type without an
         * entry here is never decoded, and encoding it throws, so each new typed payload needs an
         * entry.
         */
        val contextTypeSerializerMap: Map<MyAIContextType, KSerializer<out Any>> = mapOf(
            MyAIContextType.WeatherCondition to MyAIWeatherConditionContext.serializer(),
            MyAIContextType.ExteriorTemperature to MyAIExteriorTemperatureContext.serializer(),
            MyAIContextType.AirQuality to MyAIAirQualityContext.serializer(),
            MyAIContextType.InteriorTemperature to MyAIInteriorTemperatureContext.serializer(),
            MyAIContextType.Temperature to MyAITemperatureContext.serializer(),
            MyAIContextType.RainIntensity to MyAIRainIntensityContext.serializer(),
            MyAIContextType.SunIntensity to MyAISunIntensityContext.serializer(),
            MyAIContextType.DateTime to MyAIDateTimeContext.serializer(),
            MyAIContextType.TimeSinceBoot to MyAITimeSinceBootContext.serializer(),
            MyAIContextType.ActiveCall to MyAIActiveCallContext.serializer(),
            MyAIContextType.TripTime to MyAITripTimeContext.serializer(),
            MyAIContextType.NavigationFeature to MyAINavigationFeatureContext.serializer(),
            MyAIContextType.Geofencing to MyAIGeofencingContext.serializer(),
            MyAIContextType.VehicleSpeed to MyAIVehicleSpeedContext.serializer(),
            MyAIContextType.VehicleState to MyAIVehicleStateContext.serializer(),
            MyAIContextType.IgnitionStatus to MyAIIgnitionStatusContext.serializer(),
            MyAIContextType.DriveProgram to MyAIDriveProgramContext.serializer(),
            MyAIContextType.FuelLevel to MyAIFuelLevelContext.serializer(),
            MyAIContextType.ChargeLevel to MyAIChargeLevelContext.serializer(),
            MyAIContextType.Sunroof to MyAISunroofContext.serializer(),
            MyAIContextType.Sunshade to MyAISunshadeContext.serializer(),
            MyAIContextType.Window to MyAIWindowContext.serializer(),
            MyAIContextType.Keyword to MyAIKeywordContext.serializer()
        )

        /**
         * Returns any extended object for given typename or null if not available.
         *
         * @param extendedObject [JsonObject] extended data in json format
         * @param typeName [String] typeName of a MyAIContextType
         *
         * @return extended object if typeName is available , null otherwise
         */
        fun decode(
            extendedObject: JsonObject,
            typeName: String
        ): Any? {
            // When the resolved type has no serializer, this returns null without looking at the
            // JSON.
            return contextTypeSerializerMap[MyAIContextType.from(typeName)]?.let {
                // Extra keys in the payload are skipped instead of failing. Missing required
                // fields or mistyped values still throw from decodeFromJsonElement.
                val json = Json { ignoreUnknownKeys = true }
                return json.decodeFromJsonElement(it, extendedObject)
            }
        }

        /**
         * Returns encoded json object for given typed object. The typed object has to be registered in companions context type serializer map.
         *
         * @param extended [Any] generic extended data
         * @param typeName [String] typeName of a MyAIContextType
         *
         * @return encoded json object for given typed object.
         *
         * @throws [IllegalArgumentException] if the [typeName] is not supported or not a registered typed object
         */
        fun encode(extended: Any, typeName: String): JsonObject {
            // When the resolved type has no serializer, this throws IllegalArgumentException
            // instead of returning null.
            return contextTypeSerializerMap[MyAIContextType.from(typeName)]?.let {
                val json = Json { ignoreUnknownKeys = true }
                // The map only knows KSerializer<out Any>, so the cast is unchecked. An extended
                // value of a class other than the one registered for typeName fails at runtime. A
                // serializer that does not produce a JSON object also fails at the JsonObject
                // cast.
                return json.encodeToJsonElement(it as KSerializer<Any>, extended) as JsonObject
            } ?: throw IllegalArgumentException("Unknown type: $typeName")
        }
    }
}
