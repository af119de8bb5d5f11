/*
 * Adds nothing of its own and passes the context, time formatter and unit provider straight to
 * BaseRcpViewMapper.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class AmbientLightingViewMapper(
    context: Context,
    formatTimeUtils: FormatTimeUtils,
    unitProvider: UnitProvider
) : BaseRcpViewMapper(context, formatTimeUtils, unitProvider)
