/*
 * Data-binding adapter for the bulletPoints layout attribute: it appends one BulletPointView per
 * string to the LinearLayout, and a null list adds nothing.
 */
package com.ixtatia.ris.enterprise.shared.ui.popup.bulletpoint

import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object BulletPointBindings {
    @JvmStatic
    @BindingAdapter("bulletPoints", requireAll = false)
    fun bindBulletPoints(linearLayout: LinearLayout, bulletPoints: ArrayList<String>?) {
        bulletPoints?.forEach {
            val view = BulletPointView(linearLayout.context)
            view.bind(it)
            linearLayout.addView(view)
        }
    }
}
