/*
 * Shows a dialog fragment under a tag. Any DialogFragment already found under that tag is
 * dismissed first, allowing state loss. Other fragments under the tag are left alone.
 */
@file:JvmName("LimitedConnectionOverlayFragmentKt")

package com.ixtatia.mycar.screen.refactoring.connectivity

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbuikit.components.dialogfragments.MBBaseDialogFragment

internal fun MBBaseDialogFragment<*, *>.showOrReplace(
    fragmentManager: FragmentManager,
    tag: String,
) {
    (fragmentManager.findFragmentByTag(tag) as? DialogFragment)?.run {
        dismissAllowingStateLoss()
    }
    show(fragmentManager, tag)
}
