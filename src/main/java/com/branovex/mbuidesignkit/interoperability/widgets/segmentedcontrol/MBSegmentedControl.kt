package com.branovex.mbuidesignkit.interoperability.widgets.segmentedcontrol

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.interoperability.widgets.MBAbstractButtonGroup
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.segmentedcontrol.MBSegmentedControl as MBSegmentedControlWidget

/**
 * `MBSegmentedControl` is a Jetpack Compose-based segmented control component adhering to the UI
 * Design Kit Requirements and optimized for In-Vehicle Systems.
 * It inherits all attributes and common methods from the [MBAbstractButtonGroup] Compose view.
 * ![MBSegmentedControl](MBSegmentedControl.png)
 *
 * **Common attributes:**
 * - `isEnabled` - defines if the control is enabled or disabled. Default is true.
 *
 * **Common methods:**
 * - [options] - sets the labels of the segmented control item.
 * - [setOnOptionSelectedListener] - sets a listener for the event when an option is selected.
 * - [isEnabled] - enables or disables the control.
 * - [setSelectedOptionIndex] - sets the selected option index.
 *
 *
 * **Example:**
 *
 * ```xml
 *
 *  com.branovex.mbuidesignkit.interoperability.widgets.segmentedcontrol.MBSegmentedControl
 *          android:id="@+id/segmented_control"
 *          android:layout_width="wrap_content"
 *          android:layout_height="wrap_content"
 *          app:isEnabled="false"/>
 * ```
 *
 *
 * ```kotlin
 * val mbSegmentedControl: MBSegmentedControl = binding.mbSegmentedControl
 * val options = listOf("Option 1", "Option 2", "Option 3")
 * mbSegmentedControl.options = options
 * mbSegmentedControl.setOnOptionSelectedListener { index -> println("Selected option: $index") }
 * mbSegmentedControl.isEnabled = false
 * mbSegmentedControl.setSelectedOptionIndex(1)
 * ```
 *
 */
public class MBSegmentedControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBAbstractButtonGroup(context, attrs, defStyle) {

    /**
     * Labels of the segmented control items.
     */
    public var options: List<String> by mutableStateOf(listOf<String>())

    /**
     * Because options is Compose state, assigning a new list redraws the control without any
     * further call.
     */
    @Composable
    override fun Content() {
        MBUiDesignTheme {
            MBSegmentedControlWidget(
                modifier = getLayoutParamModifier(Modifier),
                optionsList = options,
                selectedIndex = selectedIndex,
                onOptionSelected = remember(this) {
                    { index ->
                        selectedIndex = index
                        // selectedIndex is stored first so the widget shows the new choice before
                        // callbacks run. Then onOptionSelected and the listener are called, in
                        // that order, on every selection. A null listener is skipped. The
                        // remembered lambda reads these members when it is called, so a listener
                        // set after the first composition is still reached.
                        onOptionSelected(index)
                        optionSelectedListener?.onOptionSelected(index)
                    }
                },
                enabled = isEnabled,
            )
        }
    }
}
