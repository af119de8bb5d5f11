package com.ixtatia.mbsupportkit.network.model

import com.google.gson.annotations.SerializedName

/**
 * The popular FAQ articles and the FAQ categories (key to title) of a locale.
 */
data class PopularFaqResponse(
    @SerializedName("articles")
    val articles: List<PopularArticle>?,
    @SerializedName("categories")
    val categories: Map<String, String>?
)

/**
 * One FAQ article: title, summary, its content blocks and footnotes.
 */
data class PopularArticle(
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("content")
    val content: List<Content>?,
    @SerializedName("footnotes")
    val footnotes: List<Footnotes>?
)

/**
 * A block of an article ([blockType] a text or a tip component): a paragraph or heading (of [level]) of text items,
 * or a list (with its format) of them.
 */
data class Content(
    @SerializedName("blockType")
    val blockType: String?,
    @SerializedName("level")
    val level: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("format")
    val format: String?,
    @SerializedName("items")
    val items: List<Items>?,
    @SerializedName("listItems")
    val listItems: List<List<Items>>?
)

/**
 * A piece of text in a block: plain, bold, underlined, struck through or a link to [url].
 */
data class Items(
    @SerializedName("type")
    val type: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("url")
    val url: String?
)

/**
 * A sub-category of an FAQ category and its articles.
 */
data class CategoryListResponse(
    @SerializedName("subCategoryName")
    val subCategoryName: String?,
    @SerializedName("articles")
    val articles: List<PopularArticle>?
)

/**
 * One FAQ of a category.
 */
data class CategoryFaqDetailResponse(
    @SerializedName("faq")
    val faq: PopularArticle?
)
