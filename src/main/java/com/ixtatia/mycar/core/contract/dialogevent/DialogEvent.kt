package com.ixtatia.mycar.core.contract.dialogevent

import android.os.Bundle

/**
 * An event of a dialog.
 *
 * @property name Name of the event
 * @property details Optional details to the event
 */
data class DialogEvent(val name: String, val details: Bundle? = null)
