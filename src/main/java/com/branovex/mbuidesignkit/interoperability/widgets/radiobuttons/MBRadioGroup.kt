/*
 * Wraps the Compose MBRadioGroup in an Android view. The init block reads orientation,
 * preSelectedIndex and addDivider from XML attributes. Content passes these values, along with the
 * stored options and listener, to the composable under MBUiDesignTheme. preSelectedIndex and
 * addDivider are Compose state, so changing them recomposes the group. Options and listener are
 * plain fields, so changes to them only take effect the next time Content runs.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.radiobutton.MBRadioGroup

/**
 * A compose based radio group widget to be used in Android views
 */
class MBRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    override var orientation: Orientation = Orientation.VERTICAL
    /**
     * -1 is the default when nothing is preselected, and it is passed unchanged as selectedIndex.
     */
    var preSelectedIndex by mutableIntStateOf(-1)
    var addDivider by mutableStateOf(false)

    private var radioOptions: List<String> = emptyList()
    private var onOptionSelected: (selectedOption: Int) -> Unit = {}

    init {
        context.obtainStyledAttributes(
            attrs, intArrayOf(android.R.attr.orientation)
        ).apply {
            try {
                // The attribute value is used as an index into Orientation.entries, with 1 as the
                // default when it is absent. Any value outside the range of entries throws.
                orientation = Orientation.entries[getInteger(0, 1)]
            } finally {
                // Recycling in finally returns the TypedArray even when reading throws.
                recycle()
            }
        }
        with(
            context.theme
                .obtainStyledAttributes(
                    attrs, R.styleable.MBBaseAbstractComposeView, 0, 0
                )
        ) {
            try {
                // This index comes from the shared MBBaseAbstractComposeView styleable, not from
                // MBRadioGroup's own styleable.
                preSelectedIndex = getInteger(R.styleable.MBBaseAbstractComposeView_preSelectedIndex, -1)
            } finally {
                recycle()
            }
        }
        with(
            context.theme
                .obtainStyledAttributes(
                    attrs, R.styleable.MBRadioGroup, 0, 0
                )
        ) {
            try {
                addDivider = getBoolean(R.styleable.MBRadioGroup_addDivider, false)
            } finally {
                recycle()
            }
        }
    }

    /**
     * The options are not Compose state, so the group only shows them on the next composition.
     */
    fun setRadioOptions(options: List<String>) {
        radioOptions = options
    }

    /**
     * Listener for the click action on the widget
     */
    fun setOnOptionSelectedListener(listener: (selectedOption: Int) -> Unit) {
        // The listener receives the selected option's index, not its label.
        onOptionSelected = listener
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            MBRadioGroup(
                modifier = getLayoutParamModifier(Modifier),
                orientation = orientation,
                radioOptions = radioOptions,
                selectedIndex = preSelectedIndex,
                showDividers = addDivider,
                onOptionSelected = onOptionSelected
            )
        }
    }
}
