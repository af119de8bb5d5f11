package com.ixtatia.ris.enterprise.mymap.geofencing.ui.newareabehaviour

import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.GeofenceViolationType

/** The selection type a new area's trigger is tracked with: "leave", "enter" or "leave_and_enter". */
internal fun GeofenceViolationType.mapToTracking(): String = name.lowercase()
