package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

import com.ixtatia.mycar.screen.vehicle.widget.factory.service.ServiceWarningType

/** Which service warnings the vehicle service widget shows. */
interface ServiceWarningVisibility {

    /** Whether the newer vehicle service leaf page (with its aftersales warnings) is in use. */
    val isNewServiceLeafPageVisible: Boolean

    val isLegalInspectionVisible: Boolean

    fun isServiceWarningVisible(type: ServiceWarningType): Boolean
}
