package com.ixtatia.mbappfamily.views

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel that picks one of a list of [Pickable] items by its shown name, and tells its [OnChangeListener] the item
 * the user turned to.
 */
class ModelNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    private var items: List<Pickable> = emptyList()
    private var onChangeListener: OnChangeListener? = null

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
        setOnValueChangedListener { _, _, newVal -> items.getOrNull(newVal)?.let { onChangeListener?.onChange(it) } }
    }

    fun setOnChangeListener(listener: OnChangeListener?) {
        onChangeListener = listener
    }

    fun setItems(pickables: List<Pickable>) {
        val selected = items.getOrNull(value)?.displayName
        items = pickables
        // The shown values are swapped only inside the range both lists allow.
        displayedValues = null
        minValue = 0
        maxValue = (pickables.size - 1).coerceAtLeast(0)
        displayedValues = if (pickables.isEmpty()) null else pickables.map { it.displayName }.toTypedArray()
        selected?.let { select(it) }
    }

    /** Turns the wheel to the item shown as [displayName]; an unknown name leaves it where it is. */
    fun select(displayName: String) {
        val index = items.indexOfFirst { it.displayName == displayName }
        if (index >= 0) value = index
    }

    interface Pickable {
        val displayName: String
    }

    fun interface OnChangeListener {
        fun onChange(pickable: Pickable)
    }
}
