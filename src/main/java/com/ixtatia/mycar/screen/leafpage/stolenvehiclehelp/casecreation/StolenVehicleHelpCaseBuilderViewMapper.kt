/*
 * Reuses the stolen-vehicle error view mapping unchanged for the case builder and adds no members.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper

class StolenVehicleHelpCaseBuilderViewMapper(context: Context) : StolenVehicleErrorViewMapper(context)
