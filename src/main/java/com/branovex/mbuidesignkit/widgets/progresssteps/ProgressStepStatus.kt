package com.branovex.mbuidesignkit.widgets.progresssteps

/**
 * Status of a progress step.
 */
enum class ProgressStepStatus {
    DEFAULT,
    WARNING,
    ERROR
}
