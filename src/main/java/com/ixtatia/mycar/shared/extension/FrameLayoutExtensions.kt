package com.ixtatia.mycar.shared.extension

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Method adds a view to the Frame Layout, making sure the view have no parent
 */
fun FrameLayout.addViewSafe(view: View) {
    view.let {
        val parent: Any? = it.parent
        // Detach from any other parent first, because addView throws if the view still has one.
        if (parent != this && parent is ViewGroup) {
            parent.removeView(it)
        }

        // Skips re-adding when the view is already a child of this layout.
        if (indexOfChild(it) == -1) {
            addView(it)
        }
    }
}
