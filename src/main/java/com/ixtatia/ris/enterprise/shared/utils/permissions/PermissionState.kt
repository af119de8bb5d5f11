package com.ixtatia.ris.enterprise.shared.utils.permissions

/**
 * Where the request of an app permission stands: not asked yet, granted or denied.
 */
enum class PermissionState {
    INITIAL,
    GRANTED,
    DENIED,
}
