/*
 * Holds the state the car alarm screen renders: the alarm status, activation flag, an animation
 * value, and optional configs for event rows, sensor toggles, theft warnings and picture
 * recording. Each field defaults to null or false.
 */
package com.ixtatia.mycar.screen.leafpage.caralarm

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

/**
 * As a data class it gets generated equality and copy(), so a new state can be built by copying an
 * old one with only the changed fields.
 */
data class CarAlarmViewState(
    val carAlarmStatus: CarAlarmState.Status? = null,
    val isAlarmActivated: Boolean = false,
    val alarmAnimation: Int? = null,

    // last events config
    val lastEventsFirst: AdditionalControlConfig? = null,
    val lastEventsSecond: AdditionalControlConfig? = null,

    val interiorMotionToggle: AdditionalControlConfig? = null,
    val towingToggle: AdditionalControlConfig? = null,
    val collisionToggle: AdditionalControlConfig? = null,

    var alarmActiveTheftWarningSource: AdditionalControlConfig? = null,
    var alarmActiveTheftWarningDetected: AdditionalControlConfig? = null,

    val pictureRecordingStatusToggle: AdditionalControlConfig? = null,
    val isBottomInfoVisible: Boolean = false,
    val isUrbanGuardEnabled: Boolean = false,
    val hideSystemSensorStatus: Boolean = false,
)
