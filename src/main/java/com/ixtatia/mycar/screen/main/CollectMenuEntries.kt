/*
 * Suspending MainActivity extension that delegates menu entry collection to its menuItemsManager.
 */
package com.ixtatia.mycar.screen.main

internal suspend fun MainActivity.collectMenuEntries() {
    menuItemsManager.collectEntries()
}
