package com.ixtatia.mycar.screen.leafpage.shared.customview.expandableradio

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.ixtatia.ris.enterprise.rcp.R
import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioButton

/**
 * Radio button with a built-in expandable frame layout that is shown while the option is checked.
 */
class MBExpandableRadioButton : LinearLayout {

    private var titleText: String = ""

    private var optionChecked: Boolean = false
    private var expandableFrame: FrameLayout? = null


    private var expandableContainer: LinearLayout? = null
    private var radioButton: MBRadioButton? = null
    private var onRadioCheckChangedListener: OnRadioCheckChangedListener? = null


    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        // Attributes must be read before init(), which applies titleText and optionChecked to the
        // radio button.
        initFromAttrs(attrs)
        init()
    }

    private fun initFromAttrs(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MBExpandableRadioButton)
        try {
            optionChecked = array.getBoolean(R.styleable.MBExpandableRadioButton_checked, false)
            titleText = array.getString(R.styleable.MBExpandableRadioButton_title) ?: ""

        } finally {
            array.recycle()
        }

    }

    private fun init() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_expandable_radio, this, false)
        expandableContainer = view.findViewById(R.id.ll_expandable_container)
        expandableFrame = view.findViewById(R.id.fl_expandable_container)
        addView(view)



        // The radio button is looked up after addView(view), so the inflated layout is already a
        // child of this view.
        getCheckable()?.run {
            text = titleText
            checked = optionChecked
            // A check while collapsed expands the frame and notifies the listener. A change while
            // expanded is turned back to checked, so a click cannot uncheck the button.
            setOnCheckedChangeListener { _, _ ->
                if (!isExpanded) {
                    // On Clicked
                    onRadioClicked()

                } else {
                    // Expanded
                    radioButton?.checked = true
                    expandableFrame?.visibility = View.VISIBLE
                }
            }
        }

        setExpand(optionChecked)
    }

    /**
     * Helper method to collapse/expand the button
     */
    private fun setExpand(setExpand: Boolean) {
        // The radio is only changed when the state differs, so repeating the current state fires
        // no check-change callback.
        if (setExpand != isExpanded)
            radioButton?.checked = setExpand

        expandableFrame?.visibility = if (setExpand) View.VISIBLE else View.GONE
    }

    /**
     * On radio is clicked
     */
    private fun onRadioClicked() {
        setExpand(true)
        onRadioCheckChangedListener?.onCheckChangedListener(this, id, true)
    }

    /**
     * The checked state is read from the frame's visibility, not from the radio button.
     */
    private val isExpanded
        get() = expandableFrame?.visibility == View.VISIBLE

    /**
     * Returns whether the compound button is currently checked.
     *
     * @return `true` if the compound button is checked, `false` otherwise
     */
    fun isChecked(): Boolean {
        return isExpanded
    }


    /**
     * Changes the checked state of this button.
     *
     * @param checked `true` to check the button, `false` to uncheck it
     */
    fun setChecked(checked: Boolean) {
        // Unlike setCheckedAndNotifyChange, this never calls the listener.
        setExpand(checked)
    }


    fun setCheckedAndNotifyChange(checked: Boolean) {
        setExpand(checked)
        // The listener is called even when checked matches the current state.
        onRadioCheckChangedListener?.onCheckChangedListener(this, id, checked)

    }


    /**
     * Hide radio selection.
     */
    fun hideRadioSelection() {
        radioButton?.visibility = View.GONE
    }

    private fun getCheckable(): MBRadioButton? {
        // The first lookup is cached. While this view is not attached, rootView is this view
        // itself.
        if (radioButton == null && rootView != null)
            radioButton = rootView.findViewById(R.id.radio_expandable)
        return radioButton
    }

    /**
     * Override to intercept every child coming from inflation in the xml
     * and add them to the expandable container.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        // Only the inflated layout root, which must carry this id, is added to this view. Every
        // other child goes into the expandable container.
        if (child.id == R.id.root_container) {
            super.addView(child, index, params)
            return
        }

        // A view can have only one parent, so it is detached first.
        if (child.parent != null) {
            val group = child.parent as ViewGroup
            group.removeView(child)
        }
        expandableContainer?.addView(child, params)
    }

    /**
     * Sets the callback to be invoked when the compound button's checked state
     * has changed.
     *
     * @param onRadioCheckChangedListener the callback to call on check changed
     */
    fun setOnRadioCheckChangedListener(onRadioCheckChangedListener: OnRadioCheckChangedListener?) {
        this.onRadioCheckChangedListener = onRadioCheckChangedListener
    }


    /**
     * Saves and restores the state of the children together with the view's own state
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        val ss = ExpandableRadioSavedState(superState).apply {
            // The children's states are stored in this view's own state, keyed by their ids.
            childrenStates = SparseArray()
        }

        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(ss.childrenStates)
        }
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast throws if the state was not produced by onSaveInstanceState here.
        val expandableRadioSavedState = state as ExpandableRadioSavedState

        super.onRestoreInstanceState(expandableRadioSavedState.superState)

        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(expandableRadioSavedState.childrenStates)
        }
    }

    /**
     * Interface definition for a callback to be invoked when the checked
     * state of the button changes.
     */
    interface OnRadioCheckChangedListener {
        /**
         * Called when the checked state has changed.
         */
        fun onCheckChangedListener(expandableOptionRadio: MBExpandableRadioButton, id: Int, isChecked: Boolean)
    }
}
