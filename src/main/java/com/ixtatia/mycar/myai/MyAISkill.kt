/*
 * Describes a skill as a record for kotlinx.serialization, holding identity, language, activation,
 * contexts, actions, state, origin, timestamps and display fields. Every property is nullable and
 * defaults to null, so a JSON object missing any key still decodes. Timestamps are kept as raw
 * strings and are not parsed.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Activation protocol, state and origin use named custom serializers. The annotations inside the
 * two list types apply the context and action serializers to each element rather than to the list
 * itself. Each SerialName repeats its property name, so JSON keys match the Kotlin names exactly.
 */
@Serializable
data class MyAISkill(
    @SerialName("identifier")
    val identifier: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("language")
    val language: MyAILanguage? = null,
    @SerialName("activationProtocol")
    @Serializable(with = MyAIActivationProtocolSerializer::class)
    val activationProtocol: MyAIActivationProtocol? = null,
    @SerialName("contextList")
    val contextList: List<@Serializable(with = MyAIContextSerializer::class) MyAIContext>? = null,
    @SerialName("actionList")
    val actionList: List<@Serializable(with = MyAIActionSerializer::class) MyAIAction>? = null,
    @SerialName("state")
    @Serializable(with = MyAISkillStateSerializer::class)
    val state: MyAISkillState? = null,
    @SerialName("origin")
    @Serializable(with = MyAISkillOriginSerializer::class)
    val origin: MyAISkillOrigin? = null,
    @SerialName("timestampCreated")
    val timestampCreated: String? = null,
    @SerialName("timestampSynchronized")
    val timestampSynchronized: String? = null,
    @SerialName("timestampLastModified")
    val timestampLastModified: String? = null,
    @SerialName("learningIdentifier")
    val learningIdentifier: String? = null,
    @SerialName("librarySkillMetadataIdentifier")
    val librarySkillMetadataIdentifier: String? = null,
    @SerialName("isNew")
    val isNew: Boolean? = null,
    @SerialName("speechKeyword")
    val speechKeyword: String? = null,
    @SerialName("userIcon")
    val userIcon: String? = null,
    @SerialName("domain")
    val domain: String? = null
)
