/*
 * Entry screen that sets up the StartApp SDK, MonkeyNodeTerms and Flurry in onCreate. On each
 * resume it shows the progress bar. Only on the first resume of an instance does it start a thread
 * that waits and then opens MenuActivity for a result on the main thread. If the menu returns
 * RESULT_CLOSE_ALL, this screen finishes with the same result; any other result leaves it open.
 */
package renlera.gang.gamed22kotlin

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import com.flurry.android.FlurryAgent
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK

import monkeynode.sdk.MonkeyNodeTerms

class StartActivity : AppCompatActivity() {
    internal lateinit var progressBar: ProgressBar
    internal var start: Button? = null
    /**
     * Set and read only in onResume, so later resumes, such as returning from the menu, skip
     * loading.
     */
    private var loadingStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true)

        MonkeyNodeTerms
                .gotit(this, "YOUR_MONKEYNODE_KEY")


        FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, "YOUR_FLURRY_API_KEY")
    }

    // Mock loading delay off the main thread, then opens the menu on the main thread.
    private fun startPercentMockThread() {
        val runnable = object : Runnable {
            override fun run() {
                try {
                    Thread.sleep(1500)
                    // 0..100 is inclusive: 101 × 50 = 5050 ms plus 1500 ms, about 6550 ms before
                    // the menu opens.
                    for (step in 0..100) {
                        Thread.sleep(50)
                    }
                    Handler(Looper.getMainLooper())
                            .post(object : Runnable {
                                override fun run() {
                                    val intent = Intent(applicationContext, MenuActivity::class.java)
                                    // Request code 1 is never checked; onActivityResult looks only
                                    // at the result code.
                                    startActivityForResult(intent, 1)
                                }
                            })

                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        Thread(runnable).start()
    }

    override fun onResume() {
        super.onResume()
        // The bar is shown each time the screen resumes, but loading runs only once, so back on
        // the menu does not open it again.
        progressBar = findViewById(R.id.progresBar) as ProgressBar
        progressBar.visibility = View.VISIBLE
        if (!loadingStarted) {
            loadingStarted = true
            startPercentMockThread()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A back press from the menu gives RESULT_CANCELED, so this screen stays and shows its bar
        // again without reopening the menu. RESULT_CLOSE_ALL is passed on to whatever started this
        // activity.
        if (resultCode == RESULT_CLOSE_ALL) {
            setResult(RESULT_CLOSE_ALL)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        StartAppAd.onBackPressed(this)
        super.onBackPressed()
    }

    companion object {
        private val RESULT_CLOSE_ALL = 1
    }
}
