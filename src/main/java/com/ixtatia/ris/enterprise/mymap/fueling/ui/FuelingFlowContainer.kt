package com.ixtatia.ris.enterprise.mymap.fueling.ui

import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.payment.berthapaysdk.di.Environment

/**
 * To convert to actual type Environment.
 */
fun Stage.toSDKEnvironment(): Environment = when (this) {
    // Exhaustive `when` with no else branch, so a new Stage won't compile until mapped here.
    Stage.INT -> Environment.QA
    Stage.PROD -> Environment.Prod
    Stage.MOCK -> Environment.Mock
}
