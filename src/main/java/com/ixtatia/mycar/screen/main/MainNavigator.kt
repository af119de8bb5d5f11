package com.ixtatia.mycar.screen.main

import android.app.Activity

/**
 * Names the activity that the app opens once the user is signed in.
 */
class MainNavigator {

    fun getMainActivity(): Class<out Activity> = MainActivity::class.java
}
