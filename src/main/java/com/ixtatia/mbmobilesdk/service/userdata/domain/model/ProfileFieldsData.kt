/*
 * Describes profile fields, their validation rules and how fields and groups depend on each other;
 * ProfileFieldsFileStorage stores these as Gson JSON.
 */
package com.ixtatia.mbmobilesdk.service.userdata.domain.model

/**
 * The profile fields a country asks for, and how they depend on each other.
 */
data class ProfileFieldsData(
    val customerDataFields: List<ProfileField> = emptyList(),
    val fieldDependencies: List<ProfileFieldRelationship> = emptyList(),
    val groupDependencies: List<ProfileFieldGroup> = emptyList()
)

/**
 * fieldType is a name that ProfileFieldType.getByFieldName resolves, falling back to UNKNOWN.
 */
data class ProfileField(
    val fieldType: String,
    val sequenceOrder: Int? = null,
    val fieldUsage: ProfileFieldUsage = ProfileFieldUsage.UNKNOWN,
    val fieldValidation: ProfileFieldValidation? = null,
    val selectableValues: List<String> = emptyList()
)

/**
 * Limits for a field's value; a null member sets no such limit.
 */
data class ProfileFieldValidation(
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val regularExpression: String? = null
)

/**
 * Relates fieldType to other fields by name, with the kind of relationship given as a free string.
 */
data class ProfileFieldRelationship(
    val fieldType: String,
    val relationshipType: String?,
    val fields: List<String> = emptyList()
)

/**
 * A group of fields, named by its type.
 */
data class ProfileFieldGroup(
    val groupType: String,
    val fields: List<String> = emptyList()
)
