package com.lorrerio.v2.config

import com.lorrerio.markets.capabilities.PartnerCode
import com.lorrerio.service.flavorvariant.FlavorVariant

class PartnerCodeResolver {
    companion object {
        /**
         * Returns the Huawei code when this build is the AppGallery variant, otherwise the
         * default code.
         */
        fun selectPartnerCode(defaultPartnerCode: PartnerCode, huaweiPartnerCode: PartnerCode): PartnerCode {
            // The Huawei partner code is used only when the build flavor is the AppGallery one
            return if (FlavorVariant.APPGALLERY.flavorVariantId == FlavorVariant.BUILD_FLAVOR_VARIANT_ID)
                huaweiPartnerCode
            else
                defaultPartnerCode
        }
    }
}
