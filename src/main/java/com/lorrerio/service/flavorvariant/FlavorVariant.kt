package com.lorrerio.service.flavorvariant

/** Build flavor variants, by the id the build gives each. */
enum class FlavorVariant(val flavorVariantId: String) {
    APPGALLERY("APPGALLERY");
}
