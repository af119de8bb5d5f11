/*
 * Wraps the design kit's MBRadioButton in a Box that takes the caller's modifier, and previews
 * four of them working as one single-choice group. The preview keeps one integer state naming the
 * chosen option. Each button reads that state to decide whether it is checked and writes it from
 * its callback, so recomposition moves the check mark.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.widgets.radiobutton.MBRadioButton

/**
 * Holds no state of its own: checked comes from the caller, and changes go back out through
 * onCheckedChange, so the caller must store the new value for the button to change. enabled,
 * visible and label are passed straight to MBRadioButton.
 */
@Composable
public fun DesignKitRadioButton(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        checked: Boolean = false,
        onCheckedChange: (Boolean) -> Unit = {},
        visible: Boolean = true,
        label: String? = null,
        required: Boolean = false,
        hint: String? = null
) {
    // TopStart keeps the radio button in the top-left corner when the modifier makes the Box
    // larger than the button.
    Box(modifier = modifier,
        contentAlignment = Alignment.TopStart) {

        // The outer Box carries the modifier; the radio button keeps its own default one.
        MBRadioButton(
            enabled = enabled,
            checked = checked,
            onCheckedChange = onCheckedChange,
            visible = visible,
            label = label
        )
    }
}


@Composable
fun DesignKitRadioButtonPreview() {
    // Index of the chosen option, from 0 to 3. Starting at 2 makes Option 2 the checked one on
    // first show.
    val selected = remember {
        mutableIntStateOf(2)
    }

    EcomPreview {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
                                // Every button compares its own index with the same state, so
                                // setting 0 here also unchecks whichever option was checked
                                // before.
                                DesignKitRadioButton(
                                    checked = selected.intValue == 0,
                                    onCheckedChange = {
                                        if (it) {
                                            // Only a true value writes the state, so a false
                                            // report leaves the selection unchanged and one option
                                            // stays checked.
                                            selected.intValue = 0
                                        }
                                    },
                                label = "Option 0",
                                required = false,
                                hint = null
                            )
                            // For example, from state 2, tapping here sets 1, so Option 1 becomes
                            // checked and Option 2 unchecked.
                            DesignKitRadioButton(
                                checked = selected.intValue == 1,
                                onCheckedChange = {
                                    if (it) {
                                        selected.intValue = 1
                                    }
                                },
                                label = "Option 1",
                                required = false,
                                hint = null
                            )
                            DesignKitRadioButton(
                                checked = selected.intValue == 2,
                                onCheckedChange = {
                                    if (it) {
                                        selected.intValue = 2
                                    }
                                },
                                label = "Option 2",
                                required = false,
                                hint = null
                            )
                            DesignKitRadioButton(
                                checked = selected.intValue == 3,
                                onCheckedChange = {
                                    if (it) {
                                        selected.intValue = 3
                                    }
                                },
                                label = "Option 3",
                                required = false,
                                hint = null
                            )        }

    }
}
