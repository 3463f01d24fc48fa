/*
 * Menu screen, opened by StartActivity for a result. One image view opens ChoseName, another opens
 * SetingsActivity and shows an ad. A third finishes the menu with RESULT_CLOSE_ALL so the start
 * screen closes too.
 */
package renlera.gang.gamed22kotlin

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView

import com.startapp.android.publish.adsCommon.StartAppAd

class MenuActivity : AppCompatActivity() {
    internal lateinit var start: ImageView
    internal lateinit var setting: ImageView
    internal var close: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        // The view with id imageView3, held in start, opens name entry; startImageView, held in
        // setting, opens settings.
        start = findViewById(R.id.imageView3) as ImageView
        start.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(applicationContext, ChoseName::class.java)
                startActivity(intent)
            }
        })

        setting = findViewById(R.id.startImageView) as ImageView
        setting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                val intent = Intent(applicationContext, SetingsActivity::class.java)
                startActivity(intent)
                StartAppAd.showAd(applicationContext)
            }
        })

        // The close view hands RESULT_CLOSE_ALL back to StartActivity, which then closes as well.
        close = findViewById(R.id.closeImageView) as ImageView
        close?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                setResult(RESULT_CLOSE_ALL)
                finish()
            }
        })
    }

    override fun onBackPressed() {
        StartAppAd.onBackPressed(this)
        super.onBackPressed()
    }

    companion object {
        /**
         * 1 differs from RESULT_OK (-1) and from RESULT_CANCELED (0), which is what a back press
         * returns. Only the close view therefore makes StartActivity finish, and this value must
         * equal the one there.
         */
        private val RESULT_CLOSE_ALL = 1
    }
}
