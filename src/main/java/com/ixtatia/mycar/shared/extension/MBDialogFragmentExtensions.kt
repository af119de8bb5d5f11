/*
 * Dialog helpers for the UI kit's builders and fragments. Each showOrReplace variant looks up a
 * DialogFragment under the same tag, dismisses it allowing state loss, and then shows the receiver
 * under that tag, so the newest dialog wins. showOrKeep instead leaves an existing dialog in place
 * and skips showing the new one.
 */
package com.ixtatia.mycar.shared.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton

fun MBDialogFragment.Builder.addPrimaryNeutralButton(
    title: String,
    clickAction: ((Unit) -> Unit)? = null
): MBDialogFragment.Builder {
    // This equals addNeutralButton with the PRIMARY style, and clickAction may stay null.
    return addNeutralButton(title, DialogButtonStyle.PRIMARY, clickAction)
}


fun MBGenericDialogFragment<*>.showOrReplace(fragmentManager: FragmentManager, tag: String) {
    // A fragment under the tag that is not a DialogFragment is not dismissed, yet the new dialog
    // is still shown under the same tag.
    val existingFragment = fragmentManager.findFragmentByTag(tag) as? DialogFragment
    // Allowing state loss avoids an exception when this runs after the host has saved its state.
    existingFragment?.dismissAllowingStateLoss()
    show(fragmentManager, tag)
}

fun MBDialogFragment.showOrReplace(fragmentManager: FragmentManager, tag: String) {
    val existingFragment = fragmentManager.findFragmentByTag(tag) as? DialogFragment
    existingFragment?.dismissAllowingStateLoss()
    show(fragmentManager, tag)
}

/**
 * Same steps for the other design kit's MBDialogFragment, fully qualified because it shares the
 * simple name.
 */
fun com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment.showOrReplace(
    fragmentManager: FragmentManager,
    tag: String,
) {
    val existingFragment = fragmentManager.findFragmentByTag(tag) as? DialogFragment
    existingFragment?.dismissAllowingStateLoss()
    show(fragmentManager, tag)
}

fun MBDialogFragment.showOrKeep(fragmentManager: FragmentManager, tag: String) {
    // Only a DialogFragment under the tag blocks showing. Any other fragment with that tag lets
    // the new dialog show.
    if (fragmentManager.findFragmentByTag(tag) != null
        && fragmentManager.findFragmentByTag(tag) is DialogFragment
    ) {
        return
    }

    show(fragmentManager, tag)
}
