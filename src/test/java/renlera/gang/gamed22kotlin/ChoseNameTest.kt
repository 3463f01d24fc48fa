/*
 * Robolectric tests for the name screen: a typed name must reach the default shared preferences
 * under "test_size" and reappear in a freshly opened screen, and the button must toast "SAVED",
 * then after a delay start the play screen with videoID 4.
 */
package renlera.gang.gamed22kotlin

import android.os.Looper
import android.preference.PreferenceManager
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChoseNameTest {
    private fun open() = Robolectric.setupActivity(ChoseName::class.java)

    @Test
    fun nameIsKeptAndShownAgain() {
        val first = open()
        val field = first.findViewById<EditText>(R.id.editText)
        assertEquals("", field.text.toString())

        // No explicit save follows, so the preference must be written as the text changes.
        field.setText("Ann")
        assertEquals("Ann", PreferenceManager.getDefaultSharedPreferences(first).getString("test_size", null))
        assertEquals("Ann", open().findViewById<EditText>(R.id.editText).text.toString())
    }

    @Test
    fun saveAndPlayStartsTheFirstLevel() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.button).performClick()
        assertEquals("SAVED", ShadowToast.getTextOfLatestToast())

        // Sleeps 2050 ms plus a second of margin, then idle() runs the delayed main-looper work.
        Thread.sleep(2050L + 1000)
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainPlayAvtivityStart::class.java.name, started.component!!.className)
        assertEquals(4, started.getIntExtra("videoID", 0))
    }
}
