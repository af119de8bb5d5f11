/*
 * Converts the JSON payload of an action to and from a typed Kotlin object, chosen by the action's
 * type name. Both decode and encode resolve the name with MyAIActionType.from and look that type
 * up in one shared map of generated serializers. They differ only when a type has no entry: decode
 * returns null, while encode throws. Each call builds its own Json instance with ignoreUnknownKeys
 * set, so no configuration is shared between calls.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

internal class MyAIActionFactory {
    companion object {
        /**
         * A type with no entry here decodes to null and cannot be encoded. A new action type needs
         * its own pair here to round-trip. Values are KSerializer<out Any>, so callers receive Any
         * and must cast the result to the concrete action class themselves.
         */
        val actionTypeSerializerMap: Map<MyAIActionType, KSerializer<out Any>> =
            mapOf(
                MyAIActionType.Modes to MyAIModesAction.serializer(),
                MyAIActionType.MaxHeatMode to MyAIMaxHeatModeAction.serializer(),
                MyAIActionType.MaxCoolMode to MyAIMaxCoolModeAction.serializer(),
                MyAIActionType.DashCam to MyAIDashCamAction.serializer(),
                MyAIActionType.Selfie to MyAISelfieAction.serializer(),
                MyAIActionType.StationTune to MyAIStationTuneAction.serializer(),
                MyAIActionType.EntertainmentSource to MyAIEntertainmentSourceAction.serializer(),
                MyAIActionType.VideoPlayback to MyAIVideoPlaybackAction.serializer(),
                MyAIActionType.AudioPlayback to MyAIAudioPlaybackAction.serializer(),
                MyAIActionType.ActiveCall to MyAIActiveCallAction.serializer(),
                MyAIActionType.SeatMassage to MyAISeatMassageAction.serializer(),
                MyAIActionType.AmbientLight to MyAIAmbientLightAction.serializer(),
                MyAIActionType.SeatHeater to MyAISeatHeaterAction.serializer(),
                MyAIActionType.SeatVentilation to MyAISeatVentilationAction.serializer(),
                MyAIActionType.EnergizingComfort to MyAIEnergizingComfortAction.serializer(),
                MyAIActionType.StartRouteGuidance to MyAIStartRouteGuidanceAction.serializer(),
                MyAIActionType.CancelRouteGuidance to MyAICancelRouteGuidanceAction.serializer(),
                MyAIActionType.VoiceGuidance to MyAIVoiceGuidanceAction.serializer(),
                MyAIActionType.DriveProgram to MyAIDriveProgramAction.serializer(),
                MyAIActionType.Sunroof to MyAISunroofAction.serializer(),
                MyAIActionType.Sunshade to MyAISunshadeAction.serializer(),
                MyAIActionType.Window to MyAIWindowAction.serializer(),
                MyAIActionType.CameraAndParking to MyAICameraAndParkingAction.serializer(),
                MyAIActionType.CarWashMode to MyAICarWashModeAction.serializer(),
                MyAIActionType.OffroadContextCockpit to MyAIOffroadContextCockpitAction.serializer(),
                MyAIActionType.Shortcut to MyAIShortcutAction.serializer(),
                MyAIActionType.ClimateControl to MyAIClimateControlAction.serializer(),
                MyAIActionType.FanSpeed to MyAIFanSpeedAction.serializer(),
                MyAIActionType.Scent to MyAIScentAction.serializer(),
                MyAIActionType.SmartAirJet to MyAISmartAirJetAction.serializer(),
                MyAIActionType.SpeechInput to MyAISpeechInputAction.serializer(),
                MyAIActionType.TextToSpeech to MyAITextToSpeechAction.serializer(),
            )

        // Unknown action types decode to null instead of failing.
        fun decode(extendedObject: JsonObject, typeName: String): Any? {
            val actionType: MyAIActionType = MyAIActionType.from(typeName)
            val serializer = actionTypeSerializerMap[actionType] ?: return null
            // ignoreUnknownKeys makes payload fields that the target class does not declare get
            // skipped instead of failing. Missing required fields or mistyped values still throw
            // from decodeFromJsonElement.
            return Json { ignoreUnknownKeys = true }
                .decodeFromJsonElement(serializer, extendedObject)
        }

        fun encode(extended: Any, typeName: String): JsonObject {
            val actionType: MyAIActionType = MyAIActionType.from(typeName)
            // Unlike decode, an unmapped type here is an error rather than a null result.
            val serializer = actionTypeSerializerMap[actionType] ?: throw IllegalArgumentException(
                "Unknown type: $typeName",
            )
            // The cast cannot be checked because of type erasure. If extended is not an instance
            // of the class registered for typeName, the failure surfaces inside
            // encodeToJsonElement, not at this line.
            @Suppress("UNCHECKED_CAST")
            val element = Json { ignoreUnknownKeys = true }.encodeToJsonElement(
                serializer as SerializationStrategy<Any>,
                extended,
            )
            // This cast assumes every registered action class encodes as a JSON object. A
            // serializer that produced any other element kind would make it throw
            // ClassCastException.
            return element as JsonObject
        }
    }
}
