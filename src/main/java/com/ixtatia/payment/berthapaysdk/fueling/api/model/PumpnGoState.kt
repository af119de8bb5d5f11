package com.ixtatia.payment.berthapaysdk.fueling.api.model

/** The fueling transaction's states are the same in both versions of the flow. */
typealias PumpnGoState = com.ixtatia.payment.berthapaysdk.fuelling.api.model.PumpnGoState
