/*
 * Shows every scheduling step in a column inside an animated-visibility scope, with a divider
 * under each step and a show-less control at the bottom. The constructor captures the step list,
 * the current step, the draft appointment, and two pieces of state (expanded and arrowRotation)
 * that are also held outside this class. invoke is an extension on AnimatedVisibilityScope, so it
 * can only be called from inside such a scope. Each step's status is worked out from the current
 * step and from how complete the draft is.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.usfeature.scheduling.model.DraftAppointment
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

internal class ServiceSchedulerHeaderAnimatedContent (
    private val steps: List<ServiceSchedulingStep>,
    private val currentStep: ServiceSchedulingStep,
    private val draftAppointment: DraftAppointment,
    private val onStepClick: (ServiceSchedulingStep) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val arrowRotation: State<Float>
)
{
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            steps.forEach { step ->
                val status = if (step == currentStep && !currentStep.isComplete(draftAppointment)) {
                    StepStatus.Active
                } else {
                    if (step.isComplete(draftAppointment)) StepStatus.Completed else StepStatus.Unavailable
                }
                // Keyed on status, so the handler is rebuilt when a step becomes available.
                // expanded is read when the click happens, not when the handler is created.
                val onStepClickHandler = remember(status, onStepClick, step) {
                    {
                        if (status != StepStatus.Unavailable) {
                            // Collapses (or expands) the header before the caller reacts to the
                            // chosen step. Clicks on Unavailable steps do nothing.
                            expanded.value = !expanded.value
                            onStepClick(step)
                        }
                    }
                }
                ProgressStep(
                    step,
                    status,
                    onStepClickHandler
                )
                MBDivider(color = AppTheme.colors.grey3)
            }
            val isExpanded = expanded.value
            // The arrow rotation is passed through unchanged. This toggle flips the same expanded
            // state that the step clicks change.
            ShowLess(isExpanded, arrowRotation.value, remember {
                {
                    expanded.value = !expanded.value
                }
            })
        }
    }
}
