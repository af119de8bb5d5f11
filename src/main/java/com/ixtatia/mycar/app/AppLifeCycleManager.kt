package com.ixtatia.mycar.app

/**
 * What App.onCreate starts once Koin is up: the SDK setup first, then the app's own services
 * (App.execute), which use the SDKs.
 */
class AppLifeCycleManager(
    private val app: App,
    private val sdkInitializer: SDKInitializer
) {

    fun onCreate() {
        sdkInitializer.execute()
        app.execute()
    }
}
