/*
 * Sets up three ad providers in one call: each gets the context, its provider type and an app id,
 * then an empty id map, followed by shared logging and dispatch settings.
 */
package com.ax.mylibrary

import android.content.Context
import com.ax.mylibrary.ax.TogetherAdAx
import com.ax.mylibrary.core.DispatchType
import com.ax.mylibrary.core.TogetherAd
import com.ax.mylibrary.csj.TogetherAdCsj
import com.ax.mylibrary.gdt.TogetherAdGdt
import java.util.LinkedHashMap

class SDKInitialize constructor(val context: Context) {

    fun initialize() {
        //init SDK
        TogetherAdCsj.init(context, AdProviderType.CSJ.type, "YOUR_CSJ_APP_ID", "")
        TogetherAdGdt.init(context, AdProviderType.GDT.type, "YOUR_GDT_APP_ID")
        TogetherAdAx.init(context, AdProviderType.AX.type, "YOUR_AX_APP_ID")
        //config id DSP
        TogetherAdCsj.idMapCsj = LinkedHashMap()
        TogetherAdGdt.idMapGDT = LinkedHashMap()
        TogetherAdAx.idMapAx = LinkedHashMap()
        //print log
        TogetherAd.printLogEnable = false
        //config DispatchType
        TogetherAd.dispatchType = DispatchType.Random
    }


}
