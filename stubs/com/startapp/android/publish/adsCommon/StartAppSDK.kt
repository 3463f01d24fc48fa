// Stand-in for the StartApp ad SDK's set-up call (the SDK is not served): it only logs what it was asked.
package com.startapp.android.publish.adsCommon

import android.content.Context
import android.util.Log

object StartAppSDK {
    fun init(context: Context, appId: String, returnAds: Boolean) {
        Log.i("StartAppSDK", "init " + appId + " returnAds " + returnAds)
    }
}
