package com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.data

import com.ixtatia.mycar.screen.shared.util.TirePressureUtils

/** The tire pressure status and its parts, as [TirePressureUtils] works them out. */
typealias TirePressureStatus = TirePressureUtils.TirePressureStatus

typealias OverallTireStatus = TirePressureUtils.OverallTireStatus

typealias TirePressureFlatRunnerState = com.ixtatia.mycar.screen.leafpage.tirepressure.TirePressureFlatRunnerState
