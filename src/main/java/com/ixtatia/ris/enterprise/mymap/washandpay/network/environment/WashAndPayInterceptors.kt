/*
 * Supplies a list of additional OkHttp interceptors.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.environment

import okhttp3.Interceptor

interface WashAndPayInterceptors {
    fun getAdditionalInterceptorList(): List<Interceptor>
}
