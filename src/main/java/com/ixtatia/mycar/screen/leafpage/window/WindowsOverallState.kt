package com.ixtatia.mycar.screen.leafpage.window

/**
 * The windows page names the overall window state of the mapped vehicle status here.
 */
typealias WindowsOverallState = com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.WindowsOverallState
