package com.branovex.mbuidesignkit.interoperability.widgets.chips

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBAbstractCloseableView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.Drawable
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.chips.MBChip

/**
 * Represents a UI component mimicking a chip. A chip can be selected and may show a leading icon
 * and a close icon.
 *
 * It can be used with a Component's own Composable function or standard [android.view] attributes
 *
 * ```
 * <com.branovex.mbuidesignkit.interoperability.widgets.chips.MBChip
 *       android:id="@+id/chip"
 *       android:layout_width="wrap_content"
 *       android:layout_height="wrap_content"
 *       app:isSelected="true"
 * />
 * ```
 *
 * You can easily observe the click events like normally android Widgets does.
 *
 * ```
 * val chip = MBChip(this).apply {
 *      setOnClickListener {
 *          // do what you want
 *      }
 * }
 * ```
 *
 * ### Attention
 *
 * See the documentation of the [MBAbstractCloseableView] for more details.
 *
 * @property leadingIconResId This is the __resource Id__ of the icon, which we want to show on leading position
 *
 * @see MBAbstractCloseableView
 */
class MBChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBAbstractCloseableView(context, attrs, defStyle) {
    @Suppress("EmptyFunctionBlock")
    private var onSelectionChanged: ((Boolean) -> Unit) = {}
    private var selectionChangedListener: SelectionChangedListener? = null
    /**
     * Declared above init because init writes selectedValue, which stores into this state; Compose
     * state lets Content recompose when selection changes.
     */
    private val selectedState = mutableStateOf(false)

    private var leadingIconResId: Int? = null

    init {
        // The icon attribute comes from the shared base styleable, not from MBChip's own
        // styleable.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBBaseAbstractComposeView,
            0,
            0
        ).apply {
            // Recycling in finally returns the TypedArray to the pool even if a read throws.
            try {
                // Returned resource id is 0 by default
                leadingIconResId = getResourceId(R.styleable.MBBaseAbstractComposeView_icon, 0).takeIf { it != 0 }
            } finally {
                recycle()
            }
        }

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.MBChip, 0, 0
        ).apply {
            try {
                selectedValue = getBoolean(R.styleable.MBChip_isSelected, false)
            } finally {
                recycle()
            }
        }
    }

    /**
     * No backing field: reads and writes go through selectedState, so isSelected, setSelected and
     * Content share one value.
     */
    private var selectedValue: Boolean
        get() {
            return selectedState.value
        }
        private set(value) {
            selectedState.value = value
        }

    /**
     * The __resource Id__ of the icon, which shows on leading position
     */
    fun getLeadingIconResId(): Int? = leadingIconResId

    /**
     * Plain field, not Compose state: the new icon is used the next time Content composes.
     */
    fun setLeadingIconResId(leadingIconResId: Int?) {
        this.leadingIconResId = leadingIconResId
    }

    override fun isSelected(): Boolean {
        return selectedValue
    }

    /**
     * Updates the Compose state before the View's own selected flag, so both hold the same value.
     */
    override fun setSelected(selected: Boolean) {
        selectedValue = selected
        super.setSelected(selected)
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // On a user toggle, selectedValue is updated before either listener runs, so listeners
            // reading isSelected see the new value.
            MBChip(
                modifier = Modifier.getLayoutParamModifier(),
                isSelected = selectedValue,
                onSelectionChanged = { isSelected ->
                    selectedValue = isSelected
                    selectionChangedListener?.onSelectionChanged(isSelected)
                    onSelectionChanged(isSelected)
                },
                text = text.toString(),
                leadingIcon = leadingIcon as MBIcon?,
                showCloseIcon = showCloseIcon,
                onCloseClick = {
                    closeClickedListener?.onCloseClicked()
                    onCloseClick()
                },
                isEnabled = isEnabled
            )
        }
    }

    /**
     * Returns the icon shown at the start of the [MBChip], built from [leadingIconResId],
     * or null if no resource id is set.
     */
    private val leadingIcon: Drawable?
        get() = leadingIconResId?.let {
            // Built again on each read, using the current contentDesc.
            MBIconDefaults.iconResource(it, contentDesc)
        }

    fun setOnSelectionChanged(listener: (Boolean) -> Unit) {
        onSelectionChanged = listener
    }

    /**
     * Kept apart from the lambda set via setOnSelectionChanged; on a change both are called, the
     * listener first.
     */
    internal fun setOnSelectionChangedListener(listener: SelectionChangedListener) {
        selectionChangedListener = listener
    }

    /**
     * Interface definition for a callback to be invoked when a selection on the [MBChip] is changed.
     */
    interface SelectionChangedListener {
        /**
         * Called when the [MBChip]s selection has changed.
         *
         * @param isSelected Indicates whether the [View] is now selected.
         */
        fun onSelectionChanged(isSelected: Boolean)
    }
}
