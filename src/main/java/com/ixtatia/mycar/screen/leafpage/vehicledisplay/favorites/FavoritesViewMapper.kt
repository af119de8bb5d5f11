package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * Adds no members; the favourites page maps its status texts through BaseRcpViewMapper.
 */
class FavoritesViewMapper(
    context: Context,
    formatTimeUtils: FormatTimeUtils,
    unitProvider: UnitProvider,
) : BaseRcpViewMapper(context, formatTimeUtils, unitProvider)
