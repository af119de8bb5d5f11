package com.branovex.mbuidesignkit.interoperability.utils.extensions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows [fragment] in the container [containerId] in place of what it showed, under [tag]; with
 * [addToBackStack] the back button brings the previous one back. [animations] are the enter and
 * exit animations.
 */
fun FragmentActivity.replaceFragment(
    containerId: Int,
    fragment: Fragment,
    tag: String? = null,
    addToBackStack: Boolean = false,
    animations: Pair<Int, Int>? = null
) {
    supportFragmentManager.beginTransaction().apply {
        animations?.let { (enter, exit) -> setCustomAnimations(enter, exit) }
        replace(containerId, fragment, tag)
        if (addToBackStack) addToBackStack(tag)
    }.commit()
}

/**
 * Whether the app holds [permission].
 */
fun Fragment.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
