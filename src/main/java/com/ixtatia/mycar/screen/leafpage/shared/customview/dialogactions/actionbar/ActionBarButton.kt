package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import android.widget.FrameLayout

/**
 * The button of a command action bar (slider, single tap or double tap).
 */
interface ActionBarButton {

    fun bind(actionButtonItem: ActionButtonItem, actionButtonItems: List<ActionButtonItem>)

    fun clearViews()

    fun registerCallback(callback: ActionButtonCallback)

    fun enableTouch()

    fun disableTouch()

    fun applyLayoutParamsToPrimaryButton(primaryButtonLayoutParams: FrameLayout.LayoutParams)

    /**
     * Returns whether the state changed.
     */
    fun setState(state: State): Boolean

    /**
     * The bar that holds the button.
     */
    interface ActionButtonCallback {
        fun findTarget(positionX: Float): ActionButtonItem?
        fun setAndNotifySelectedStateChange(actionButtonItem: ActionButtonItem)
        fun handleSliderClickWiggleEffect(actionButtonItem: ActionButtonItem)
    }
}
