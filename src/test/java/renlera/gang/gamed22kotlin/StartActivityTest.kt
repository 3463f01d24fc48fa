/*
 * Robolectric tests for the loading screen: it shows a progress bar, opens the menu for result
 * with request code 1 after its wait, does not reopen the menu when the user comes back from it,
 * and finishes on back press like the menu and name screens.
 */
package renlera.gang.gamed22kotlin

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    @Test
    fun loadingScreenOpensMenuForResultAfterItsWait() {
        val controller = Robolectric.buildActivity(StartActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progresBar).visibility)

        // Sleeps 1500 ms plus 101 steps of 50 ms plus a second of margin, then idles the main
        // looper so the posted work runs.
        Thread.sleep(1500L + 101 * 50 + 1000)
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MenuActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1, started.requestCode)

        // Back on the menu brings this screen back; it must not open the menu again.
        controller.pause().stop().restart().start().resume()
        Thread.sleep(1500L + 101 * 50 + 1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun backPressClosesEachScreenThatHandlesIt() {
        for (screen in listOf(StartActivity::class.java, MenuActivity::class.java, ChoseName::class.java)) {
            // Only created, so that the loading thread does not start.
            val activity = Robolectric.buildActivity(screen).create().get()
            activity.onBackPressed()
            // The class name as the message shows which screen failed.
            assertTrue(screen.simpleName, activity.isFinishing)
        }
    }
}
