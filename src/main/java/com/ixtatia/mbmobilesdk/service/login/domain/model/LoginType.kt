/*
 * Distinguishes the two ways a login can run: native or web.
 */
package com.ixtatia.mbmobilesdk.service.login.domain.model

enum class LoginType {
    NATIVE,
    WEB
}
