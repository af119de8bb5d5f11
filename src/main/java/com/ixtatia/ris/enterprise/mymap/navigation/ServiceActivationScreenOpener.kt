package com.ixtatia.ris.enterprise.mymap.navigation

import android.content.Context

/** Opens the screen where the user activates a service (e.g. the charging contract) for the vehicle. */
interface ServiceActivationScreenOpener {
    fun open(context: Context)
}
