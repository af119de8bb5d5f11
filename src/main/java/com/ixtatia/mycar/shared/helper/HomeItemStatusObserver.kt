/*
 * Callback for objects that must react when a home item refreshes.
 */
package com.ixtatia.mycar.shared.helper

interface HomeItemStatusObserver {
    fun onHomeItemRefresh()
}
