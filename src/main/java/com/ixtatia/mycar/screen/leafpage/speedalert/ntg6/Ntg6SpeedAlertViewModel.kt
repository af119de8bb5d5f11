/*
 * Binds the shared speed alert view model to the Ntg6 mapper and a given executor, and overrides
 * only the page name.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg6

import com.ixtatia.mycar.screen.leafpage.speedalert.BaseSpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertExecutor
import com.ixtatia.mycar.shared.helper.MyCarProvider

internal class Ntg6SpeedAlertViewModel(
    viewMapper: Ntg6SpeedAlertViewMapper,
    speedAlertExecutor: SpeedAlertExecutor,
    myCarProvider: MyCarProvider
) : BaseSpeedAlertViewModel(viewMapper, speedAlertExecutor, myCarProvider) {

    override val leafPageName: String = "speedAlert"
}
