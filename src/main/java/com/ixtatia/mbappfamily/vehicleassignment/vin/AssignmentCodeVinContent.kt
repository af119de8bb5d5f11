package com.ixtatia.mbappfamily.vehicleassignment.vin

import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField

/**
 * The VIN field of [AssignmentCodeVinFragment]: shows [text] and hands each edit to the screen's model.
 */
@Composable
internal fun assignmentCodeVinContent(fragment: AssignmentCodeVinFragment, text: String) {
    MBTextField(text = text, onValueChange = { fragment.viewModel.vin.value = it })
}
