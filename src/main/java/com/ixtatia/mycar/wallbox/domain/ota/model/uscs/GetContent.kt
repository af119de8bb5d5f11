/*
 * Pairs one GetText with a version string inside a response's content list.
 */
package com.ixtatia.mycar.wallbox.domain.ota.model.uscs

data class GetContent(
    val texts: GetText,
    val version: String
)
