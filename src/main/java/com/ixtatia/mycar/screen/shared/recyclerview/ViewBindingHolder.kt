/*
 * Caches a view binding in the view's tag under view_binding_tag and calls create only when that
 * tag is empty, so each view's binding is built once.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

import android.view.View
import androidx.viewbinding.ViewBinding
import com.ixtatia.mycar.R

interface ViewBindingHolder {
    fun <B> getOrCreateViewBinding(view: View, create: (View) -> B): B {
        return (view.getTag(R.id.view_binding_tag) ?: create(view).also {
            view.setTag(R.id.view_binding_tag, it)
        }) as B
    }

    /** The same, called on the view. */
    fun <B : ViewBinding> View.getOrCreateViewBinding(create: (View) -> B): B = getOrCreateViewBinding(this, create)
}
