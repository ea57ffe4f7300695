// Stand-in for the Salesforce Marketing Cloud SDK's SFMCSdkModuleConfig, written for this project:
// holds the push module's config that SFMCSdk.configure hands on. Only the push module exists here.
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.MarketingCloudConfig

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {

    class Builder {
        var pushModuleConfig: MarketingCloudConfig? = null

        fun build() = SFMCSdkModuleConfig(pushModuleConfig)
    }
}
