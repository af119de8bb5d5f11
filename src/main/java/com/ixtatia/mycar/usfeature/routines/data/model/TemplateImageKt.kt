/*
 * Returns the image bytes of the first template image whose identifier matches, or null if none
 * does.
 */
@file:JvmName("TemplateImageKt")

package com.ixtatia.mycar.usfeature.routines.data.model

fun List<TemplateImage>.getImageBytes(identifier: String): ByteArray? {
    // A first match holding null bytes yields null even when a later duplicate has bytes.
    return this.firstOrNull { it.identifier == identifier }?.imageBytes
}
