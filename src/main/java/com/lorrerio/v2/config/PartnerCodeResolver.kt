package com.lorrerio.v2.config

import com.lorrerio.markets.capabilities.PartnerCode
import com.lorrerio.service.flavorvariant.FlavorVariant

class PartnerCodeResolver {
    companion object {
        /**
         * Returns the Huawei code when the AppGallery variant id equals "DEFAULT", otherwise the
         * default code.
         */
        fun selectPartnerCode(defaultPartnerCode: PartnerCode, huaweiPartnerCode: PartnerCode): PartnerCode {
            // The Huawei partner code is used only when the build flavor is the AppGallery one
            return if (FlavorVariant.APPGALLERY.flavorVariantId == "DEFAULT")
                huaweiPartnerCode
            else
                defaultPartnerCode
        }
    }
}
