/*
 * A tap game screen: each onClick rotates the tapped view a further 90 degrees and counts the tap.
 * Once the count passes the limit taken from the "videoID" extra, the screen finishes. It then
 * opens either a new copy of itself with the limit raised by 4 or, from a limit of 12, the menu.
 */
package renlera.gang.gamed22kotlin

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import com.startapp.android.publish.adsCommon.StartAppAd

class MainPlayAvtivityStart : AppCompatActivity() {
    internal var imageView1: ImageView? = null
    internal var imageView2: ImageView? = null
    internal var imageView3: ImageView? = null
    internal var imageView4: ImageView? = null
    internal var progressBar: ProgressBar? = null

    /**
     * -1 means no rotation has run yet; angle holds where the next rotation ends.
     */
    private var lastAngle = -1
    private var angle = 90
    private var count = 1
    private var limit = 4


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_play_avtivity_start)
        // The !! throws if the activity is started with no extras; if the key is missing, the
        // limit falls back to 4.
        limit = intent.extras!!.getInt("videoID", 4)
    }


    fun onClick(view: View) {
        Log.i("TAG", "limit " + limit + " count " + count)
        // The first tap turns 0→90 and the second 90→180, so each rotation starts where the last
        // one ended.
        val animation = RotateAnimation(
                (if (lastAngle == -1) 0 else lastAngle).toFloat(), angle.toFloat(),
                view.pivotX, view.pivotY)
        lastAngle = angle
        angle += 90
        animation.duration = 1000
        // Holds the view at its end angle, so the next rotation visibly starts from there.
        animation.fillAfter = true
        // count starts at 1, so with a limit of 4 the fourth tap makes it 5 and ends the level.
        count++
        if (count > limit) {
            if (limit < 12) {
                // A limit of 4 shows "level2" and a limit of 8 shows "level3"; the next screen
                // gets a limit of 8 or 12, and at 12 the win branch runs instead.
                Toast.makeText(this, "level" + (limit / 4 + 1), Toast.LENGTH_LONG).show()
                val intent = Intent(applicationContext, MainPlayAvtivityStart::class.java).putExtra("videoID", limit + 4)
                startActivity(intent)
                StartAppAd.showAd(applicationContext)
            } else {
                Toast.makeText(this, "YOU WIN!", Toast.LENGTH_LONG).show()
                val intent = Intent(applicationContext, MenuActivity::class.java)
                startActivity(intent)
                StartAppAd.showAd(applicationContext)
            }
            finish()
        }

        view.startAnimation(animation)
    }


    override fun onResume() {
        super.onResume()
    }
}
