package com.rallerio.mmcharge.backend.json

/**
 * Marks a class that the backends send as a JSON object.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonObject
