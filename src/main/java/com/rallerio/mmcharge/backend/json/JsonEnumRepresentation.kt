package com.rallerio.mmcharge.backend.json

/**
 * An enum whose constants stand for the given JSON strings.
 */
interface JsonEnumRepresentation {
    val rawValues: Array<String>
}
