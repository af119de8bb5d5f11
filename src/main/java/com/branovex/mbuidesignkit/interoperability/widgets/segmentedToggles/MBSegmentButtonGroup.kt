/*
 * Wraps the Compose segment button group in a View for XML layouts, and is marked deprecated in
 * favour of the segmented control. The button list and height are kept in Compose state, so
 * assigning them recomposes Content. The selected index and the selection callbacks come from the
 * parent button group class. On a tap, the index from the composable is stored as selectedIndex,
 * then passed to onOptionSelected, and finally to optionSelectedListener when one is set.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.segmentedToggles

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBAbstractButtonGroup
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.segmentedToggles.MBSegmentButtonGroup
import com.branovex.mbuidesignkit.widgets.segmentedToggles.SegmentButton
import com.branovex.mbuidesignkit.widgets.segmentedToggles.SegmentButtonsHeight

@Deprecated(
    message = "This component will be supported only for Design 1.0, and is deprecated under 2.0 theming and design. Recommended to replace it with the alternate 2.0 component once you are migrating to the new design.",
    replaceWith = ReplaceWith("MBSegmentedControl", "com.branovex.mbuidesignkit.interoperability.widgets.segmentedcontrol")
)
class MBSegmentButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBAbstractButtonGroup(context, attrs, defStyle) {

    /**
     * The list starts empty and must be assigned from code, because init reads no attribute for
     * it.
     */
    private val segmentButtonsState = mutableStateOf<List<SegmentButton>>(emptyList())
    private val segmentButtonHeightState = mutableStateOf(SegmentButtonsHeight.DEFAULT)

    var segmentButtons: List<SegmentButton>
        get() = segmentButtonsState.value
        set(value) {
            segmentButtonsState.value = value
        }

    var segmentButtonHeight: SegmentButtonsHeight
        get() = segmentButtonHeightState.value
        set(value) {
            segmentButtonHeightState.value = value
        }

    init {
        // The height is read from the MBButton styleable rather than a group-specific one.
        context.theme.obtainStyledAttributes(attrs, R.styleable.MBButton, 0, 0).apply {
            try {
                // The XML integer is used as an index into the enum's entries in declaration
                // order. A missing attribute gives 0, which is the first constant.
                segmentButtonHeight = SegmentButtonsHeight.entries[getInteger(R.styleable.MBButton_segmentButtonHeight, 0)]
            } finally {
                recycle()
            }
        }
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // The remember(this) call keeps a single selection callback per view across
            // recompositions.
            MBSegmentButtonGroup(
                modifier = getLayoutParamModifier(Modifier),
                buttonsList = segmentButtons,
                selectedIndex = selectedIndex,
                height = segmentButtonHeight,
                enabled = isEnabled,
                onOptionSelected = remember(this) {
                    { index: Int ->
                        selectedIndex = index
                        onOptionSelected(index)
                        // The ?. call skips the listener when none is registered. Because it runs
                        // last, selectedIndex already holds the new index.
                        optionSelectedListener?.onOptionSelected(index)
                    }
                }
            )
        }
    }
}
