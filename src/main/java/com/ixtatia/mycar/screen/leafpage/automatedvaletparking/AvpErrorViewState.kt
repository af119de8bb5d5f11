/*
 * Error view state for valet parking: drive status defaults to FAILED, and the critical message is
 * off and null unless set.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status

data class AvpErrorViewState(
    val driveStatus: Status = Status.FAILED,
    val errorText: Int,
    val errorTitle: String,
    val errorAlertIcon: Int,
    val showCriticalMsg: Boolean = false,
    var criticalMsg:String? = null
)
