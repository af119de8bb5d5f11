package com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.extensions

import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicThemeRequest

/**
 * The directory name of the request's theme: its version and a hash of its URL, so each version of
 * each theme has its own directory. Null when URL or version is blank.
 */
fun DynamicThemeRequest.generateFileName(): String? =
    if (configUrl.isBlank() || version.isBlank()) null else "${version}_${Integer.toHexString(configUrl.hashCode())}"
