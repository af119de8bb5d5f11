package com.ixtatia.mycar.screen.leafpage.vehicleservice

/**
 * The leaf pages name the starter battery state of the shared domain model here.
 */
typealias StarterBatteryState = com.ixtatia.ris.enterprise.shared.domain.model.StarterBatteryState
