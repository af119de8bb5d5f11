package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

/**
 * A charging call refused because the user's login is no longer valid; the charging screens show no error for it,
 * since signing in again is handled elsewhere.
 */
class LoginInvalidThrowable : Throwable("Login invalid")
