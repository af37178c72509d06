package com.lorrerio.service.flavorvariant

/**
 * Build flavor variants. [BUILD_FLAVOR_VARIANT_ID] is the id of the variant this build is: the
 * tree carries the AppGallery parts (HMS push, Huawei account binding and maps).
 */
enum class FlavorVariant(val flavorVariantId: String) {
    APPGALLERY("APPGALLERY");

    companion object {
        const val BUILD_FLAVOR_VARIANT_ID = "APPGALLERY"
    }
}
