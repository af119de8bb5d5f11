/*
 * Keeps the latest MapScreen per tag and notifies the observers registered for that tag whenever a
 * screen is marked shown or hidden. Both setters set the screen's isScreenShown flag, store the
 * screen under its tag and then call that tag's observers in registration order. An observer may
 * register for several tags at once, and each tag's list holds no duplicates.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

class MapScreenStateHandler {

    private val mutableScreens: MutableMap<String, MapScreen> = mutableMapOf()
    private val screenObservers: MutableMap<String, MutableList<ScreenStateObserver>> =
        mutableMapOf()
    val screens: Map<String, MapScreen>
        get() = mutableScreens

    fun setScreenShown(screen: MapScreen) {
        // apply changes the passed screen itself, so the stored entry and the caller's object are
        // the same instance. A later screen with the same tag replaces it.
        mutableScreens[screen.tag] = screen.apply { isScreenShown = true }
        notifyScreenStateObservers(screen)
    }

    fun setScreenHidden(screen: MapScreen) {
        mutableScreens[screen.tag] = screen.apply { isScreenShown = false }
        notifyScreenStateObservers(screen)
    }

    fun registerForScreenStateChanges(observer: ScreenStateObserver, vararg tags: String) {
        tags.forEach { tag ->
            registerForScreenStateChanges(tag, observer)
        }
    }

    private fun registerForScreenStateChanges(tag: String, observer: ScreenStateObserver) {
        val observers = screenObservers[tag]
        observers?.run {
            if (!contains(observer)) {
                add(observer)
            }
        } ?: run {
            screenObservers[tag] = mutableListOf(observer)
        }
    }

    fun unregisterFromScreenStateChanges(observer: ScreenStateObserver, vararg tags: String) {
        tags.forEach { tag ->
            unregisterFromScreenStateChanges(tag, observer)
        }
    }

    private fun unregisterFromScreenStateChanges(tag: String, observer: ScreenStateObserver) {
        screenObservers[tag]?.remove(observer)
    }

    fun isScreenShown(tag: String): Boolean {
        // An unknown tag counts as hidden.
        return mutableScreens[tag]?.isScreenShown ?: false
    }

    fun getScreenDetails(tag: String): MapScreen? {
        return mutableScreens[tag]
    }

    fun clearMapScreenStateCache() {
        mutableScreens.clear()
        // Observers are removed as well, so they must register again after this call.
        screenObservers.clear()
    }

    private fun notifyScreenStateObservers(screen: MapScreen) {
        screenObservers[screen.tag]?.forEach {
            it.onScreenUpdated(screen)
        }
    }
}
