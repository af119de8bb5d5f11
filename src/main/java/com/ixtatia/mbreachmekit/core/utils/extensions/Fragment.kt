/*
 * Gets a ViewModel held by this fragment, returning the same instance on each call.
 */
package com.ixtatia.mbreachmekit.core.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> Fragment.viewModel(): T {
    return ViewModelProvider(this).get(T::class.java)
}
