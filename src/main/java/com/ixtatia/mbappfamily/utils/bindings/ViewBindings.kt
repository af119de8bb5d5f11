/*
 * Binding adapters that spin a view with an endless rotation, or collapse it to zero height while
 * it keeps its place in the layout.
 */
package com.ixtatia.mbappfamily.utils.bindings

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.BindingAdapter
import com.ixtatia.mbappfamily.R

@BindingAdapter("animateRotation")
fun animateRotation(view: View, rotate: Boolean) {
    when {
        rotate -> {
            // A new animation is loaded and started on every true binding, and false clears
            // whatever animation the view is running.
            val rotateAnimation: Animation =
                AnimationUtils.loadAnimation(view.context, R.anim.rotate_indefinitely)
            view.startAnimation(rotateAnimation)
        }
        else -> {
            view.clearAnimation()
        }
    }
}

@BindingAdapter("dynamicHeightChange")
fun setHeightParams(view: View, visible: Boolean) {
    // The view needs existing layout params, which are edited in place, so the requestLayout call
    // is what applies the change.
    with(view.layoutParams) {
        height = when {
            visible -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> 0
        }
    }
    view.requestLayout()
}
