/*
 * Maps errors for this screen by reusing the shared stolen-vehicle error mapper unchanged.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper

class SupportContactOverviewViewMapper(context: Context) : StolenVehicleErrorViewMapper(context)
