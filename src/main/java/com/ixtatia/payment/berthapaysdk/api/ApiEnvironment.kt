/*
 * Enumerates the two API environments, PROD and QA.
 */
package com.ixtatia.payment.berthapaysdk.api

enum class ApiEnvironment {
    PROD,
    QA
}
