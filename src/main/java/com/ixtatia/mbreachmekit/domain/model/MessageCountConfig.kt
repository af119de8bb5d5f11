/*
 * Collects filters through its Builder and renders them as one comma-joined query value.
 */
package com.ixtatia.mbreachmekit.domain.model

class MessageCountConfig private constructor(private val filters: List<MessageFilterOption>) {
  /**
   * Null when no filters were added; otherwise e.g. "read=false,attachments=true", in insertion
   * order.
   */
  internal fun filterValues() : String? {
    return filters.takeIf {
      it.isNotEmpty()
    }?.joinToString(separator = ",") {
      it.filterString
    }
  }

  class Builder {
    private val filters = mutableSetOf<MessageFilterOption>()

    fun addFilter(filter: MessageFilterOption): Builder {
      filters.add(filter)
      return this
    }

    fun build(): MessageCountConfig {
      return MessageCountConfig(filters.toList())
    }
  }
}
