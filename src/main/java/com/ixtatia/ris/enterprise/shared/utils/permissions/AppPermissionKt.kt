/*
 * Request codes used by AppPermission entries; all seven values differ, so each code identifies
 * one entry.
 */
@file:JvmName("AppPermissionKt")

package com.ixtatia.ris.enterprise.shared.utils.permissions

const val REQUEST_CODE_CAMERA = 101
const val REQUEST_CODE_READ_CALENDAR = 102
const val REQUEST_CODE_WRITE_STORAGE = 104
const val REQUEST_CODE_BLUETOOTH = 105
const val REQUEST_CODE_WRITE_IMAGE_MEDIA = 106
const val REQUEST_CODE_HEALTH_DATA = 107
const val REQUEST_CODE_LOCATION = 110
