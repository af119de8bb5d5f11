package com.ixtatia.mbappfamily.pin.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

/** The PIN screen's actions, tracked as the option the user took. */
class PinTrackingEvent(val option: Option) : TrackingEvent(
    mapOf(PARAM_OPTION to option.value),
    TAG_PIN,
    true
) {
    enum class Option(val value: String) {
        SAVE_PIN("save_pin"),
        CHANGE_PIN("change_pin"),
        RESET_PIN("reset_pin")
    }

    private companion object {
        const val TAG_PIN = "me_pin"
        const val PARAM_OPTION = "option"
    }
}
