/*
 * Robolectric tests for the level screen, where each level is built from an intent whose videoID
 * extra is its tap limit. Each tap on the image rotates it a further 90 degrees over one second
 * and keeps the end pose. The tap that reaches the limit toasts the next level and starts the
 * screen again with a limit four higher, while at a limit of 12 it toasts a win and opens the
 * menu.
 */
package renlera.gang.gamed22kotlin

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainPlayAvtivityStartTest {
    private fun level(limit: Int): MainPlayAvtivityStart {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainPlayAvtivityStart::class.java)
        return Robolectric.buildActivity(MainPlayAvtivityStart::class.java, intent.putExtra("videoID", limit)).setup().get()
    }

    /**
     * The tapped image is taken to be the first child of the content frame, that is, the root of
     * the level's layout.
     */
    private fun image(activity: MainPlayAvtivityStart): View =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    @Test
    fun eachTapTurnsOnFromWhereTheLastTurnEnded() {
        val view = image(level(4))
        for (turn in 1..2) {
            view.performClick()
            val animation = view.animation
            // The rotation bounds are private RotateAnimation fields read by reflection: turn 1
            // runs from 0 to 90 degrees, and turn 2 from 90 to 180.
            assertEquals(90f * (turn - 1), ReflectionHelpers.getField<Float>(animation, "mFromDegrees"), 0f)
            assertEquals(90f * turn, ReflectionHelpers.getField<Float>(animation, "mToDegrees"), 0f)
            assertEquals(1000L, animation.duration)
            assertTrue(animation.fillAfter)
        }
    }

    @Test
    fun lastTapOfALevelMovesOnAndTheLastLevelIsWon() {
        val first = level(4)
        repeat(3) { image(first).performClick() }
        assertNull(shadowOf(first).nextStartedActivity)
        image(first).performClick()
        assertEquals("level2", ShadowToast.getTextOfLatestToast())
        val next = shadowOf(first).nextStartedActivity
        assertEquals(MainPlayAvtivityStart::class.java.name, next.component!!.className)
        assertEquals(8, next.getIntExtra("videoID", 0))

        val last = level(12)
        repeat(12) { image(last).performClick() }
        assertEquals("YOU WIN!", ShadowToast.getTextOfLatestToast())
        assertEquals(MenuActivity::class.java.name, shadowOf(last).nextStartedActivity.component!!.className)
    }
}
