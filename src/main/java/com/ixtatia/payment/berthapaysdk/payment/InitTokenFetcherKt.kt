/*
 * Maps the SDK environment to the API environment: QA stays QA, and everything else, Mock
 * included, becomes PROD.
 */
package com.ixtatia.payment.berthapaysdk.payment

import com.ixtatia.payment.berthapaysdk.api.ApiEnvironment
import com.ixtatia.payment.berthapaysdk.di.Environment

fun Environment.toPumpGoEnvironment(): ApiEnvironment =
    if (this == Environment.QA)
        ApiEnvironment.QA
    else
        ApiEnvironment.PROD
