/*
 * Route settings view mapper with no logic of its own; all mapping comes from BaseRcpViewMapper,
 * using the given context, time formatter and unit provider.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class RouteSettingsViewMapper(
    context: Context,
    formatTimeUtils: FormatTimeUtils,
    unitProvider: UnitProvider
) : BaseRcpViewMapper(context, formatTimeUtils, unitProvider)
