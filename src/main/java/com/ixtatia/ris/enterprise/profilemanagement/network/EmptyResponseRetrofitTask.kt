/*
 * Retrofit task for bodiless responses; it completes with Unit regardless of response code.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network

import com.ixtatia.mbsupportkit.network.BaseRetrofitTask

class EmptyResponseRetrofitTask: BaseRetrofitTask<Unit, Unit>() {

    override fun onHandleResponseBody(body: Unit, responseCode: Int) {
        complete(Unit)
    }
}
