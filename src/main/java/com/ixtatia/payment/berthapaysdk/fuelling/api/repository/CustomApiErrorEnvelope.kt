package com.ixtatia.payment.berthapaysdk.fuelling.api.repository

/** The newer flow's name for the backend's error envelope (the older flow's class). */
typealias CustomApiErrorEnvelope = com.ixtatia.payment.berthapaysdk.fueling.api.repository.CustomApiErrorEnvelope
