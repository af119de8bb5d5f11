/*
 * An immutable, Serializable holder of the success dialog's texts and the waypoint count.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog

import java.io.Serializable

data class SuccessDialogInfo(
    val title: String,
    val top: String,
    val car: String,
    val hint: String,
    val positiveButtonText: String,
    val waypointCount: Int
) : Serializable
