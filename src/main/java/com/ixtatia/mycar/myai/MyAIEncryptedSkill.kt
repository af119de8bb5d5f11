/*
 * Holds one skill record whose payload is an encrypted string; every field defaults to null, so
 * missing keys still deserialize.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIEncryptedSkill(
    val identifier: String? = null,
    val encryptedData: String? = null,
    val timestampCreated: String? = null,
    val timestampSynchronized: String? = null,
    val timestampLastModified: String? = null,
    val domain: String? = null,
)
