/*
 * Declares a view mapper for the digital lights screen that only passes the context, time
 * formatter and unit provider to BaseRcpViewMapper.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class DigitalLightsViewMapper(
        context: Context,
        formatTimeUtils: FormatTimeUtils,
        unitProvider: UnitProvider,
) : BaseRcpViewMapper(context, formatTimeUtils, unitProvider)
