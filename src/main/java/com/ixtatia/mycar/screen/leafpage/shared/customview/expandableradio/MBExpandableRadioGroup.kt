package com.ixtatia.mycar.screen.leafpage.shared.customview.expandableradio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A vertical group of [MBExpandableRadioButton]s of which at most one is checked: checking one unchecks the others
 * and tells the listener the id of the checked one.
 */
class MBExpandableRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), MBExpandableRadioButton.OnRadioCheckChangedListener {

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * The id of the checked button, [View.NO_ID] while none is checked.
     */
    var checkedId: Int = View.NO_ID
        private set

    init {
        orientation = VERTICAL
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is MBExpandableRadioButton) {
            child.setOnRadioCheckChangedListener(this)
            if (child.isChecked()) checkedId = child.id
        }
        super.addView(child, index, params)
    }

    override fun onCheckChangedListener(expandableOptionRadio: MBExpandableRadioButton, id: Int, isChecked: Boolean) {
        if (!isChecked) return
        for (i in 0 until childCount) {
            (getChildAt(i) as? MBExpandableRadioButton)?.takeIf { it !== expandableOptionRadio }?.setChecked(false)
        }
        if (checkedId != id) {
            checkedId = id
            onCheckedChangeListener?.onCheckedChanged(this, id)
        }
    }

    /**
     * Told which button of the group was checked.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: MBExpandableRadioGroup, checkedId: Int)
    }
}
