/*
 * Declares an otherwise empty screen that only inherits AppCompatActivity behaviour.
 */
package renlera.gang.gamed22kotlin

import android.support.v7.app.AppCompatActivity

class SetingsActivity : AppCompatActivity()
