// Stand-in for the ad network's terms notice (not served): it shows no notice and only logs what it was asked.
package monkeynode.sdk

import android.app.Activity
import android.util.Log

object MonkeyNodeTerms {
    fun gotit(activity: Activity, key: String) {
        Log.i("MonkeyNodeTerms", "gotit " + key)
    }
}
