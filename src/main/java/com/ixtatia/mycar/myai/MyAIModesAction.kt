/*
 * Holds one modes action as a kotlinx-serializable record of action lists, timing, loop settings,
 * thumbnail, state and timestamps.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts any missing key; list elements and state
 * use the named custom serializers.
 */
@Serializable
data class MyAIModesAction(
    val statefulActionTypes: List<String>? = null,
    val originalStateActions: List<@Serializable(with = MyAIActionSerializer::class) MyAIAction>? = null,
    val initialActions: List<@Serializable(with = MyAIActionSerializer::class) MyAIAction>? = null,
    val timedActions: List<MyAITimedAction>? = null,
    val loop: Boolean? = null,
    val loopTime: Int? = null,
    val thumbnail: MyAIImageAsset? = null,
    @Serializable(with = MyAIModesActionStateSerializer::class)
    val state: MyAIModesActionState? = null,
    val timestampCreated: String? = null,
    val timestampLastModified: String? = null,
    val isReadyForUI: Boolean? = null,
) {
}
