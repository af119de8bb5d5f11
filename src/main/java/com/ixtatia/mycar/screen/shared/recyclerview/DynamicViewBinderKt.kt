/*
 * Attaches a click or checked-change listener to a view and removes it when the given lifecycle
 * owner is destroyed. Each function adds a one-off observer that clears the listener and
 * unregisters itself in onDestroy. Used with the adapter's per-row ViewHolder lifecycle, this
 * drops the listeners when a row is recycled.
 */
@file:JvmName("DynamicViewBinderKt")

package com.ixtatia.mycar.screen.shared.recyclerview

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun View.setOnClickListenerWithLifecycleOwner(owner: LifecycleOwner, onClick: () -> Unit) {
    setOnClickListener { onClick() }
    owner.lifecycle.addObserver(object: DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            setOnClickListener(null)
            owner.lifecycle.removeObserver(this)
        }
    })
}

fun CompoundButton.setOnCheckedChangeListenerWithLifecycleOwner(owner: LifecycleOwner, onCheck: CompoundButton.OnCheckedChangeListener) {
    setOnCheckedChangeListener { buttonView, isChecked ->
        onCheck.onCheckedChanged(buttonView, isChecked)
    }
    owner.lifecycle.addObserver(object: DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            setOnCheckedChangeListener(null)
            owner.lifecycle.removeObserver(this)
        }
    })
}
