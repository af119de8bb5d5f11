/*
 * Immutable description of a custom projection: its id, name, preview video and image URIs, and
 * its LockingProjectionType.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

data class CustomProjectionItem(
    val id: String,
    val name: String,
    val previewVideoUri: String,
    val previewImageUri: String,
    val type: LockingProjectionType
) {
    /**
     * Produces the same format the generated data-class toString would.
     */
    override fun toString(): String {
        return "CustomProjectionItem(id=$id, " +
            "name=$name, " +
            "previewVideoUri=$previewVideoUri, " +
            "previewImageUri=$previewImageUri, " +
            "type=$type)"
    }
}
