package com.ixtatia.mycar.core.contract.payment.data

import androidx.fragment.app.Fragment

/**
 * Starts the 3-D Secure check of a payment over the given fragment (in the container, when given).
 */
interface ThreeDsService {
    fun start(rootFragment: Fragment, containerId: Int?)
}
