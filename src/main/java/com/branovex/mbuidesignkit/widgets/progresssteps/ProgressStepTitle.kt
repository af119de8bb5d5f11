package com.branovex.mbuidesignkit.widgets.progresssteps

/**
 * Text style of a progress step's title.
 */
enum class ProgressStepTitle {
    HEADLINE,
    TITLE1,
    TITLE2
}
