/*
 * Saves whatever is typed in the edit field to default SharedPreferences under "test_size" on
 * every change, and puts it back in the field on each resume. The button disables itself, shows a
 * toast and starts a background thread. After a delay, that thread posts to the main looper to
 * open MainPlayAvtivityStart with a "videoID" of 4, show an ad and enable the button again. The
 * preferences field is set in onCreate before the watcher or onResume can read it.
 */
package renlera.gang.gamed22kotlin

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Toast

import com.startapp.android.publish.adsCommon.StartAppAd

class ChoseName : AppCompatActivity() {
    internal lateinit var button: Button
    internal lateinit var editText: EditText
    internal var listView: ListView? = null

    internal lateinit var sp: SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chose_name)
        sp = PreferenceManager.getDefaultSharedPreferences(this)
        button = findViewById(R.id.button) as Button
        editText = findViewById(R.id.editText) as EditText

        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }

            // Runs on every edit, including the setText in onResume. Each keystroke therefore
            // commits the whole field synchronously, and on resume the same text is written back
            // unchanged.
            override fun afterTextChanged(s: Editable) {
                val editor = sp.edit()
                editor.putString("test_size", s.toString())
                editor.commit()
            }
        })

        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Stays disabled until the posted task enables it again, so repeated taps cannot
                // start several threads that would each open a level.
                button.isEnabled = false
                Toast.makeText(applicationContext, "SAVED", Toast.LENGTH_SHORT).show()
                startPercentMockThread()
            }
        })

    }

    override fun onResume() {
        super.onResume()

        editText.setText(sp.getString("test_size", ""))
    }

    // Waits a moment off the main thread, then opens the first level on the main thread.
    private fun startPercentMockThread() {
        val runnable = object : Runnable {

            override fun run() {


                try {
                    Thread.sleep(1500)
                    // The range 0..10 is inclusive, so this adds 11 × 50 = 550 ms to the 1500 ms
                    // sleep, about 2050 ms in all.
                    for (step in 0..10) {
                        Thread.sleep(50)
                    }
                    // Starting an activity and changing the button must happen on the main thread,
                    // hence the post to the main looper.
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            // A "videoID" of 4 becomes the tap limit of the first level in
                            // MainPlayAvtivityStart.
                            val intent = Intent(applicationContext, MainPlayAvtivityStart::class.java).putExtra("videoID", 4)
                            startActivity(intent)
                            StartAppAd.showAd(applicationContext)
                            button.isEnabled = true
                        }
                    })

                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }


            }
        }
        Thread(runnable).start()
    }

    override fun onBackPressed() {
        StartAppAd.onBackPressed(this)
        super.onBackPressed()
    }
}
