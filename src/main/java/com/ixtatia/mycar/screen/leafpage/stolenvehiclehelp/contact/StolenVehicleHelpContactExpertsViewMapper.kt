/*
 * Reuses the stolen vehicle error mapping unchanged for the contact experts screen.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper

class StolenVehicleHelpContactExpertsViewMapper(
    context: Context
) : StolenVehicleErrorViewMapper(context)
