// Stand-in for the StartApp ad service (not served): it shows no ad and only logs what it was asked.
package com.startapp.android.publish.adsCommon

import android.app.Activity
import android.content.Context
import android.util.Log

object StartAppAd {
    fun showAd(context: Context) {
        Log.i("StartAppAd", "showAd")
    }

    fun onBackPressed(activity: Activity) {
        Log.i("StartAppAd", "onBackPressed " + activity.localClassName)
    }
}
