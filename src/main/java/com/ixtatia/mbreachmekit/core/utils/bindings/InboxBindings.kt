/*
 * Data-binding adapters for the inbox layouts. They make a text view bold, shift a view's margins
 * when edit mode toggles, and turn a layout lambda into a long-press handler. Each adapter runs
 * whenever its bound value changes.
 */
package com.ixtatia.mbreachmekit.core.utils.bindings

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branovex.mbuidesignkit.R

/**
 * No typeface is passed, so only the style changes. The family falls back to the default rather
 * than keeping a custom one.
 */
@BindingAdapter(value=["isBold"])
fun setBold(view: TextView, isBold: Boolean) {
    if(isBold) {
        view.setTypeface(null, Typeface.BOLD)
    }
    else {
        view.setTypeface(null, Typeface.NORMAL)
    }
}

@BindingAdapter(value = ["setMarginsEditModeStatus"])
fun setMarginsEditModeStatus(view: View, isInEditMode: Boolean) {
    val shifting = if (isInEditMode)
        view.resources.getDimension(R.dimen.mb_unit_x2_5)
    else
        view.resources.getDimension(R.dimen.mb_unit_x0)

    // The view's layout params must already be MarginLayoutParams; any other type, or null, throws
    // here.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    // Text and recycler views only move sideways. Any other view gets the same offset on top as
    // well, for example mb_unit_x2_5 on both sides in edit mode and mb_unit_x0 otherwise.
    if (view is TextView || view is RecyclerView) {
        params.marginStart = shifting.toInt()
    } else {
        params.marginStart = shifting.toInt()
        params.topMargin = shifting.toInt()
    }

    // The params are assigned back so the view requests a new layout; editing the object alone
    // would not be applied.
    view.layoutParams = params
}

@BindingAdapter(value=["setOnLongClickListener"])
fun setOnLongClickListener(view: View, block:() -> Unit) {
    view.setOnLongClickListener {
        invokeAndConsume(block, it)
    }
}

/**
 * Returning true marks the long press as handled, so no ordinary click follows it. The view
 * argument is not read.
 */
fun invokeAndConsume(block: () -> Unit, view: View):Boolean {
    block()
    return true
}
