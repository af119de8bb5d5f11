/*
 * One entry of a case's history, pairing a Progress step with its status, time and user
 * visibility; every field may be null.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

import java.util.Date

data class ProgressLog(
    val progress: Progress?,
    val progressStatus: ProgressStatus?,
    val progressTimeStamp: Date?,
    val visibleToUser: Boolean?,
)
