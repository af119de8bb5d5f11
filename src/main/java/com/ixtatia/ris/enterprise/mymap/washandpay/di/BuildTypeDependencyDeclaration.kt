/*
 * Adds build-type-specific dependency bindings to a Koin module.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.di

import com.ixtatia.ris.enterprise.mymap.washandpay.network.environment.WashAndPayInterceptors
import com.ixtatia.ris.enterprise.mymap.washandpay.network.environment.WashAndPayInterceptorsImpl
import org.koin.core.module.Module

fun Module.declareBuildTypeDependencies() {
    // Koin's single creates one WashAndPayInterceptorsImpl and reuses it for every
    // WashAndPayInterceptors request.
    single<WashAndPayInterceptors> {
        WashAndPayInterceptorsImpl()
    }
}
