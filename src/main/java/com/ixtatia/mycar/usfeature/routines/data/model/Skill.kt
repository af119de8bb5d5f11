/*
 * Describes one skill by language, contexts, actions, state and origin; only typeName, contextList
 * and actionList have defaults, so every other field must be passed.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

/**
 * Identifier, lists, state, origin and the three string timestamps are var, so they can change
 * after construction.
 */
data class Skill(
    val typeName: String? = null,
    var identifier: String,
    val name: String,
    val language: LanguageSkill,
    val activationProtocol: Int,
    var contextList: List<ContextSkill> = listOf(),
    var actionList: List<Action> = listOf(),
    var state: Int,
    var origin: Int,
    var timestampCreated: String,
    var timestampSynchronized: String,
    var timestampLastModified: String,
    val learningIdentifier: String,
    val librarySkillMetadataIdentifier: String,
    val isNew: Boolean,
    val speechKeyword: String,
    val userIcon: String,
    val domain: String,
)
