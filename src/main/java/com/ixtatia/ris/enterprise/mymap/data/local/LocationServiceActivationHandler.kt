package com.ixtatia.ris.enterprise.mymap.data.local

import android.app.Activity

/** Turns on the device's location service, or asks the user to, from the given activity. */
interface LocationServiceActivationHandler {
    fun activateLocationService(activity: Activity)
}
