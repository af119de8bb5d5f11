/*
 * Groups app identity and build details. Every field is required; versionCode is an Int and the
 * rest are strings.
 */
package com.ixtatia.ris.enterprise.shared.data

data class AppInfo(
    val packageName: String,
    val sdkVersion: String,
    val versionName: String,
    val versionCode: Int,
    val stage: String,
    val region: String,
    val buildType: String
)
