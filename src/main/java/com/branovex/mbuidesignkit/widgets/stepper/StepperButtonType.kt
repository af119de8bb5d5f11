package com.branovex.mbuidesignkit.widgets.stepper

/**
 * The two buttons of a stepper.
 */
enum class StepperButtonType {
    DECREMENT,
    INCREMENT
}
