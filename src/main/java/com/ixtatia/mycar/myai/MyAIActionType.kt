/*
 * Pairs each action kind with a fixed string of the form "myai::<group>::<Name>Action". getType
 * gives that string, and from maps a string back to its constant by exact comparison. Any string
 * that matches no listed branch becomes UNKNOWN_DEFAULT_API. For every constant X,
 * from(X.getType()) returns X again.
 */
package com.ixtatia.mycar.myai

/**
 * The string is private, so code outside the enum reads it only through getType, and from matches
 * against getType.
 */
enum class MyAIActionType(private val type: String) {
    Modes("myai::modes::ModesAction"),
    MaxHeatMode("myai::environment::MaxHeatModeAction"),
    MaxCoolMode("myai::environment::MaxCoolModeAction"),
    DashCam("myai::dashcam::DashCamAction"),
    Selfie("myai::dashcam::SelfieAction"),
    StationTune("myai::entertainment::StationTuneAction"),
    EntertainmentSource("myai::entertainment::EntertainmentSourceAction"),
    VideoPlayback("myai::entertainment::VideoPlaybackAction"),
    AudioPlayback("myai::entertainment::AudioPlaybackAction"),
    ActiveCall("myai::phone::ActiveCallAction"),
    SeatMassage("myai::comfort::SeatMassageAction"),
    AmbientLight("myai::comfort::AmbientLightAction"),
    SeatHeater("myai::comfort::SeatHeaterAction"),
    SeatVentilation("myai::comfort::SeatVentilationAction"),
    EnergizingComfort("myai::comfort::EnergizingComfortAction"),
    StartRouteGuidance("myai::navigation::StartRouteGuidanceAction"),
    CancelRouteGuidance("myai::navigation::CancelRouteGuidanceAction"),
    VoiceGuidance("myai::navigation::VoiceGuidanceAction"),
    DriveProgram("myai::vehicle::DriveProgramAction"),
    Sunroof("myai::vehicle::SunroofAction"),
    Sunshade("myai::vehicle::SunshadeAction"),
    Window("myai::vehicle::WindowAction"),
    CameraAndParking("myai::vehicle::CameraAndParkingAction"),
    CarWashMode("myai::vehicle::CarWashModeAction"),
    OffroadContextCockpit("myai::vehicle::OffroadContextCockpitAction"),
    Shortcut("myai::vehicle::ShortcutAction"),
    ClimateControl("myai::climate::ClimateControlAction"),
    FanSpeed("myai::climate::FanSpeedAction"),
    Scent("myai::climate::ScentAction"),
    SmartAirJet("myai::climate::SmartAirJetAction"),
    SpeechInput("myai::speech::SpeechInputAction"),
    TextToSpeech("myai::speech::TextToSpeechAction"),
    /**
     * Catch-all kind. No branch in from lists its own string, but from still returns this constant
     * for that string through the else branch, so the round trip holds here too.
     */
    UNKNOWN_DEFAULT_API("UNKNOWN_DEFAULT_API");

    fun getType(): String {
        return type
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, with no trimming. For example,
         * "myai::climate::FanSpeedAction" gives FanSpeed, while "myai::climate::fanspeedaction" or
         * an empty string gives UNKNOWN_DEFAULT_API. A new constant needs its own branch, or from
         * returns UNKNOWN_DEFAULT_API for its string.
         */
        fun from(type: String) = when (type) {
            Modes.getType() -> Modes
            MaxHeatMode.getType() -> MaxHeatMode
            MaxCoolMode.getType() -> MaxCoolMode
            DashCam.getType() -> DashCam
            Selfie.getType() -> Selfie
            StationTune.getType() -> StationTune
            EntertainmentSource.getType() -> EntertainmentSource
            VideoPlayback.getType() -> VideoPlayback
            AudioPlayback.getType() -> AudioPlayback
            ActiveCall.getType() -> ActiveCall
            SeatMassage.getType() -> SeatMassage
            AmbientLight.getType() -> AmbientLight
            SeatHeater.getType() -> SeatHeater
            SeatVentilation.getType() -> SeatVentilation
            EnergizingComfort.getType() -> EnergizingComfort
            StartRouteGuidance.getType() -> StartRouteGuidance
            CancelRouteGuidance.getType() -> CancelRouteGuidance
            VoiceGuidance.getType() -> VoiceGuidance
            DriveProgram.getType() -> DriveProgram
            Sunroof.getType() -> Sunroof
            Sunshade.getType() -> Sunshade
            Window.getType() -> Window
            CameraAndParking.getType() -> CameraAndParking
            CarWashMode.getType() -> CarWashMode
            OffroadContextCockpit.getType() -> OffroadContextCockpit
            Shortcut.getType() -> Shortcut
            ClimateControl.getType() -> ClimateControl
            FanSpeed.getType() -> FanSpeed
            Scent.getType() -> Scent
            SmartAirJet.getType() -> SmartAirJet
            SpeechInput.getType() -> SpeechInput
            // Each branch compares against the constant's own getType. A changed string therefore
            // stays in step here without editing this list.
            TextToSpeech.getType() -> TextToSpeech
            else -> UNKNOWN_DEFAULT_API
        }
    }
}
