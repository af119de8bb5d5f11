/*
 * Reads and writes Product as a JSON object through Moshi, using field adapters that are looked up
 * once when this adapter is built. fromJson matches each name against options, whose index order
 * is the branch order of its when, and keeps each value in a local. It then builds Product either
 * directly or, when archived was absent, through a default-argument constructor found by
 * reflection and cached in constructorRef. A bit mask records whether that defaulted parameter was
 * supplied. toJson writes all fourteen fields in a fixed order, under the same names the reader
 * accepts.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * The position of each name is the number selectName returns, and it must stay in step with
     * the when branches in fromJson. Inserting or reordering a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "archived", "name", "descriptions",
        "containedProducts", "onDemandProduct", "installationGuides", "serviceMasters", "variants", "mediaInformation",
        "defaultCategory", "vendor", "baseProduct", "addOnProducts")
    /**
     * Although the declared type is non-null, fromJson still guards each call with ?: throw
     * unexpectedNull, so a JSON null for code fails at the point where it is read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Shared by archived and onDemandProduct, which are both non-null Booleans.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "archived")
    private val localizedNameAdapter: JsonAdapter<LocalizedName> = moshi.adapter(LocalizedName::class.java, emptySet(),
        "name")
    private val nullableProductDescriptionAdapter: JsonAdapter<ProductDescription?> =
        moshi.adapter(ProductDescription::class.java, emptySet(), "descriptions")
    /**
     * Shared by containedProducts and addOnProducts, which are both nullable string lists.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "containedProducts")
    private val nullableListOfInstallationGuideAdapter: JsonAdapter<List<InstallationGuide>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InstallationGuide::class.java), emptySet(),
            "installationGuides")
    /**
     * serviceMasters is required, so a JSON null here throws unexpectedNull and an absent key
     * throws missingProperty.
     */
    private val listOfServiceMasterAdapter: JsonAdapter<List<ServiceMaster>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ServiceMaster::class.java), emptySet(),
        "serviceMasters")
    private val nullableListOfVariantAdapter: JsonAdapter<List<Variant>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Variant::class.java), emptySet(), "variants")
    private val nullableMediaInformationAdapter: JsonAdapter<MediaInformation?> = moshi.adapter(MediaInformation::class
        .java, emptySet(), "mediaInformation")
    private val nullableCategoryAdapter: JsonAdapter<Category?> = moshi.adapter(Category::class.java, emptySet(),
        "defaultCategory")
    private val vendorAdapter: JsonAdapter<Vendor> = moshi.adapter(Vendor::class.java, emptySet(), "vendor")
    /**
     * Reads the same type as stringAdapter, but for baseProduct a JSON null is kept as null
     * instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "baseProduct")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Product)"
    }

    /**
     * The required fields code, name, onDemandProduct, serviceMasters and vendor throw
     * unexpectedNull on JSON null and missingProperty when absent. The nullable fields stay null
     * in both cases. A repeated name overwrites the earlier value, because each branch is a plain
     * assignment.
     */
    override fun fromJson(reader: JsonReader): Product {
        // This placeholder is passed when archived is absent. The default constructor then ignores
        // it and uses Product's default, because bit 1 of mask is still set.
        var archived = false
        // Starts with every bit set. Bit 1 (value 2) matches archived, the second constructor
        // parameter, and is cleared once archived is read. For example, archived present gives -1
        // and 0xfffffffd = 0xfffffffd (-3), while archived absent leaves -1.
        var mask = -1
        reader.beginObject()
        var code: String? = null
        var name: LocalizedName? = null
        var descriptions: ProductDescription? = null
        var containedProducts: List<String>? = null
        var onDemandProduct: Boolean? = null
        var installationGuides: List<InstallationGuide>? = null
        var serviceMasters: List<ServiceMaster>? = null
        var variants: List<Variant>? = null
        var mediaInformation: MediaInformation? = null
        var defaultCategory: Category? = null
        var vendor: Vendor? = null
        var baseProduct: String? = null
        var addOnProducts: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                 1 -> {
                    archived = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("archived", "archived",
                        reader)
                    // archived was present, so its default value is not needed.
                    mask = mask and 0xfffffffd.toInt()
                 }
                 2 -> name = localizedNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                 3 -> descriptions = nullableProductDescriptionAdapter.fromJson(reader)
                 4 -> containedProducts = nullableListOfStringAdapter.fromJson(reader)
                 5 -> onDemandProduct = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onDemandProduct",
                    "onDemandProduct", reader)
                 6 -> installationGuides = nullableListOfInstallationGuideAdapter.fromJson(reader)
                 7 -> serviceMasters = listOfServiceMasterAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "serviceMasters", "serviceMasters", reader)
                 8 -> variants = nullableListOfVariantAdapter.fromJson(reader)
                 9 -> mediaInformation = nullableMediaInformationAdapter.fromJson(reader)
                10 -> defaultCategory = nullableCategoryAdapter.fromJson(reader)
                11 -> vendor = vendorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendor", "vendor", reader)
                12 -> baseProduct = nullableStringAdapter.fromJson(reader)
                13 -> addOnProducts = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unmatched name and skipValue
                    // consumes its whole value, so the next hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This test is true only when archived was read, so every parameter has a real value and
        // the plain constructor suffices. A mask of -1 goes to the reflective path.
        if (mask == 0xfffffffd.toInt()) {
            return Product(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                archived = archived,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                descriptions = descriptions,
                containedProducts = containedProducts,
                onDemandProduct = onDemandProduct ?: throw Util.missingProperty("onDemandProduct",
                            "onDemandProduct", reader),
                installationGuides = installationGuides,
                serviceMasters = serviceMasters ?: throw Util.missingProperty("serviceMasters", "serviceMasters",
                    reader),
                variants = variants,
                mediaInformation = mediaInformation,
                defaultCategory = defaultCategory,
                vendor = vendor ?: throw Util.missingProperty("vendor", "vendor", reader),
                baseProduct = baseProduct,
                addOnProducts = addOnProducts
            )
        }
        // archived was missing: use the synthetic constructor so Product applies its default value.
        val localConstructor: Constructor<Product> = this.constructorRef
            ?: Product::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
                LocalizedName::class.java, ProductDescription::class.java, List::class.java,
                Boolean::class.javaPrimitiveType, List::class.java, List::class.java, List::class.java,
                MediaInformation::class.java, Category::class.java, Vendor::class.java, String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The trailing mask tells the synthetic constructor which parameters to default, and null
        // fills its marker slot. Required fields are checked as the arguments are evaluated left
        // to right, so the first missing one in parameter order is the one reported.
        return localConstructor.newInstance(
            code ?: throw Util.missingProperty("code", "code", reader),
            archived,
            name ?: throw Util.missingProperty("name", "name", reader),
            descriptions,
            containedProducts,
            onDemandProduct ?: throw Util.missingProperty("onDemandProduct", "onDemandProduct", reader),
            installationGuides,
            serviceMasters ?: throw Util.missingProperty("serviceMasters", "serviceMasters", reader),
            variants,
            mediaInformation,
            defaultCategory,
            vendor ?: throw Util.missingProperty("vendor", "vendor", reader),
            baseProduct,
            addOnProducts,
            mask,
            null
        )
    }

    /**
     * Writes every field, null ones included, in the same order as options. Whether null-valued
     * pairs appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Product?) {
        // A null Product is rejected rather than written as JSON null. The nullSafe() wrapper
        // named in the message handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("archived")
        booleanAdapter.toJson(writer, value.archived)
        writer.name("name")
        localizedNameAdapter.toJson(writer, value.name)
        writer.name("descriptions")
        nullableProductDescriptionAdapter.toJson(writer, value.descriptions)
        writer.name("containedProducts")
        nullableListOfStringAdapter.toJson(writer, value.containedProducts)
        writer.name("onDemandProduct")
        booleanAdapter.toJson(writer, value.onDemandProduct)
        writer.name("installationGuides")
        nullableListOfInstallationGuideAdapter.toJson(writer, value.installationGuides)
        writer.name("serviceMasters")
        listOfServiceMasterAdapter.toJson(writer, value.serviceMasters)
        writer.name("variants")
        nullableListOfVariantAdapter.toJson(writer, value.variants)
        writer.name("mediaInformation")
        nullableMediaInformationAdapter.toJson(writer, value.mediaInformation)
        writer.name("defaultCategory")
        nullableCategoryAdapter.toJson(writer, value.defaultCategory)
        writer.name("vendor")
        vendorAdapter.toJson(writer, value.vendor)
        writer.name("baseProduct")
        nullableStringAdapter.toJson(writer, value.baseProduct)
        writer.name("addOnProducts")
        nullableListOfStringAdapter.toJson(writer, value.addOnProducts)
        writer.endObject()
    }
}
