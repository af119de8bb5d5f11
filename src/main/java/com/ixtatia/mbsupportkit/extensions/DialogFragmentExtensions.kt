package com.ixtatia.mbsupportkit.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the sheet or dialog over the screen of [fragmentManager] under [tag].
 */
internal fun DialogFragment.showInFragment(fragmentManager: FragmentManager, tag: String?) = show(fragmentManager, tag)
