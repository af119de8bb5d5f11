package com.ixtatia.mycar.shared.menu.entry.interceptor

import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.shared.menu.entry.MyStarMenuEntry

/**
 * Entries of the profile menu that a build or region adds before the app's own.
 */
fun interface AdditionalEntryInterceptor {
    fun get(fragmentActivity: FragmentActivity): List<MyStarMenuEntry>
}
