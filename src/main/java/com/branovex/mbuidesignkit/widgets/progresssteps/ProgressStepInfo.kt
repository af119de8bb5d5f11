package com.branovex.mbuidesignkit.widgets.progresssteps

import com.branovex.mbuidesignkit.utils.BreakingChangePlanned

/**
 * Data class representing information about a progress step in the progress steps visualization.
 *
 * @param title                     The title text of the step.
 * @param titleStyle                The visual style applied to the [title] text.
 *                                  See [ProgressStepTitle] for available options.
 * @param subtitle                  The optional subtitle text of the step.
 *                                  This parameter will be made mandatory in version 2.2.0.
 * @param description               The optional description of the step.
 * @param stepStatus                The current status of the step. See [ProgressStepStatus] for available options.
 *
 */
data class ProgressStepInfo(
    val title: String,
    val titleStyle: ProgressStepTitle = ProgressStepTitle.HEADLINE,
    @BreakingChangePlanned(
        message = "This parameter will be made mandatory in version 2.2.0."
    ) val subtitle: String? = null,
    val description: String? = null,
    val stepStatus: ProgressStepStatus = ProgressStepStatus.DEFAULT
)
