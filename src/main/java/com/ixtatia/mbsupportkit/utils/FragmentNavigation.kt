package com.ixtatia.mbsupportkit.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import mercedesbenz.feature.common.utils.extensions.replaceFragment

/**
 * Shows [target] in place of the kit's screen that is showing: in the container of the activity's
 * visible fragment (the host's container of the support flow), else in the activity's content.
 * With [addToBackStack] back returns to the screen before.
 */
internal fun replaceFragment(context: Context, target: Fragment, addToBackStack: Boolean = true, tag: String? = null) {
    var host = context
    while (host !is FragmentActivity && host is ContextWrapper) host = host.baseContext
    val manager = (host as FragmentActivity).supportFragmentManager
    val containerId = manager.fragments.lastOrNull { it.isVisible && it.id != 0 }?.id ?: android.R.id.content
    manager.replaceFragment(containerId, target, tag, addToBackStack)
}

internal fun Context.replaceFragment(target: Fragment) = replaceFragment(this, target)
