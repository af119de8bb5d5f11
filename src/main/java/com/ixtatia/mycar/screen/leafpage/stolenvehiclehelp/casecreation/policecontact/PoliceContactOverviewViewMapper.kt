/*
 * Maps stolen-vehicle errors to messages, relying entirely on behavior inherited from
 * StolenVehicleErrorViewMapper.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

import android.content.Context

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper

class PoliceContactOverviewViewMapper(context: Context) : StolenVehicleErrorViewMapper(context)
