/*
 * Gives quick onboarding its own mapper type, adding nothing beyond StolenVehicleErrorViewMapper.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper

class StolenVehicleHelpQuickOnboardViewMapper(
    context: Context
) : StolenVehicleErrorViewMapper(context)
