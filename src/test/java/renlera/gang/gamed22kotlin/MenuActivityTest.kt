/*
 * Robolectric tests for the menu: close finishes it and hands back a result that makes the loading
 * screen finish with result code 1, while each other button starts a named screen.
 */
package renlera.gang.gamed22kotlin

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh menu.
     */
    private val menu = Robolectric.setupActivity(MenuActivity::class.java)

    private fun clickOpens(viewId: Int): String? {
        menu.findViewById<View>(viewId).performClick()
        // The !! fails the test with an exception when the click started no screen.
        return shadowOf(menu).nextStartedActivity.component!!.className
    }

    @Test
    fun closeAllFinishesTheMenuAndTheLoadingScreen() {
        menu.findViewById<View>(R.id.closeImageView).performClick()
        assertTrue(menu.isFinishing)

        // The loading screen is only created, so that its loading thread does not start.
        val start = Robolectric.buildActivity(StartActivity::class.java).create().get()
        // A cancelled result for request 1 leaves the loading screen open; only the menu's own
        // result code closes it.
        shadowOf(start).callOnActivityResult(1, Activity.RESULT_CANCELED, null)
        assertFalse(start.isFinishing)
        shadowOf(start).callOnActivityResult(1, shadowOf(menu).resultCode, null)
        assertTrue(start.isFinishing)
        assertEquals(1, shadowOf(start).resultCode)
    }

    @Test
    fun playOpensThePlayerScreen() {
        assertEquals(ChoseName::class.java.name, clickOpens(R.id.imageView3))
    }

    @Test
    fun settingsOpensTheSettingsScreen() {
        assertEquals(SetingsActivity::class.java.name, clickOpens(R.id.startImageView))
    }
}
