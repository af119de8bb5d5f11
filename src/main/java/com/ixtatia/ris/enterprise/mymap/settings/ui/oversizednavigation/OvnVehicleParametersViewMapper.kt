package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

import android.content.Context

/** Texts of the oversized vehicle's parameters page: those that it shares with the trailer page. */
class OvnVehicleParametersViewMapper(context: Context) : OvnParametersBaseViewMapper(context)
