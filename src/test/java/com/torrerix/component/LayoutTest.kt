/*
 * Robolectric tests of JsonInflateUtil.inflate, which turns a JSON object keyed by view kind into
 * a view tree, and of fragments shown in a bare FragmentActivity. The first test traces one nested
 * layout through orientation, gravity, layout params and text color. The second fixes which bad
 * inputs give null and which throw. The third attaches fragments with commitNow.
 */
package com.torrerix.component

import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.torrerix.component.fragment.LayoutInflateFragment
import com.torrerix.component.fragment.MineFragment
import com.torrerix.component.util.JsonInflateUtil
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LayoutTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun inflateBuildsTheViewTreeFromJson() {
        // Children sit under the key as written. A row or column puts its attributes inside its
        // kind's object, while text, button, image and scroll give an empty object and put their
        // attributes beside it.
        val json = """{"column": {"width": "fill", "height": "fill", "gravity": "centerLeft", "JAYOLRU=": [
            {"text": {}, "width": "fill", "textColor": "#ff0000", "layoutGravity": "centerHorizontal"},
            {"button": {}, "textColor": "#00ff00", "layoutGravity": "centerBottom"},
            {"image": {}, "src": "", "layoutGravity": "unknown"},
            {"row": {"width": "fill", "gravity": "centerTop", "background": "LxoTMQ==missing",
                     "JAYOLRU=": [{"text": {}, "textColor": "#0000ff"}]}},
            {"scroll": {}, "width": "fill", "JAYOLRU=": [{"button": {}, "textColor": "#000000"}]}
        ]}}"""
        val column = JsonInflateUtil.inflate(json, context) as QMUILinearLayout
        // Runs anything inflate posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LinearLayout.VERTICAL, column.orientation)
        // centerLeft on the column's own gravity becomes CENTER_VERTICAL or LEFT, while each
        // child's layoutGravity lands on its LinearLayout.LayoutParams.
        assertEquals(Gravity.CENTER_VERTICAL or Gravity.LEFT, column.gravity)
        assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, column.layoutParams.width)
        assertEquals(5, column.childCount)

        val text = column.getChildAt(0)
        assertEquals(TextView::class.java, text.javaClass)
        assertEquals(Color.RED, (text as TextView).currentTextColor)
        assertEquals(Gravity.CENTER_HORIZONTAL, (text.layoutParams as LinearLayout.LayoutParams).gravity)
        // The text was given no height, and its height param comes out as 0.
        assertEquals(0, text.layoutParams.height)

        val button = column.getChildAt(1) as Button
        assertEquals(Color.GREEN, button.currentTextColor)
        // No gravity was given for the button, yet its own gravity is CENTER.
        assertEquals(Gravity.CENTER, button.gravity)
        assertEquals(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, (button.layoutParams as LinearLayout.LayoutParams).gravity)

        val image = column.getChildAt(2) as ImageView
        // An empty src and an unknown layoutGravity leave the image at CENTER_INSIDE with layout
        // gravity CENTER.
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, image.scaleType)
        assertEquals(Gravity.CENTER, (image.layoutParams as LinearLayout.LayoutParams).gravity)

        val row = column.getChildAt(3) as QMUILinearLayout
        assertEquals(LinearLayout.HORIZONTAL, row.orientation)
        // centerTop on a row becomes CENTER_HORIZONTAL or TOP, and the background value as written
        // does not stop inflation.
        assertEquals(Gravity.CENTER_HORIZONTAL or Gravity.TOP, row.gravity)
        assertEquals(Color.BLUE, (row.getChildAt(0) as TextView).currentTextColor)

        val scroll = column.getChildAt(4) as NestedScrollView
        assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, scroll.layoutParams.width)
        // The scroll view's single child is a horizontal QMUILinearLayout that holds the listed
        // children.
        val inner = scroll.getChildAt(0) as QMUILinearLayout
        assertEquals(LinearLayout.HORIZONTAL, inner.orientation)
        assertEquals(Button::class.java, inner.getChildAt(0).javaClass)
    }

    @Test
    fun inflateRejectsUnknownMalformedAndIncompleteJson() {
        // An object with no known view kind gives null rather than an exception.
        assertNull(JsonInflateUtil.inflate("""{"name": "x", "grid": {}}""", context))
        assertThrows(JSONException::class.java) { JsonInflateUtil.inflate("{", context) }
        // A bare text entry is the row's child without its textColor, and it throws
        // StringIndexOutOfBoundsException.
        assertThrows(StringIndexOutOfBoundsException::class.java) { JsonInflateUtil.inflate("""{"text": {}}""", context) }
        assertThrows(IllegalArgumentException::class.java) {
            // A color that does not parse surfaces as IllegalArgumentException.
            JsonInflateUtil.inflate("""{"button": {}, "textColor": "#zz"}""", context)
        }
    }

    private fun show(fragment: Fragment) {
        // setup() drives the activity to resumed, so commitNow attaches the fragment and creates
        // its view at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun fragmentsShowInAHostActivity() {
        val fragment = LayoutInflateFragment()
        show(fragment)
        // The fragment's view is its binding's root, a FrameLayout.
        assertSame(fragment.binding.root, fragment.view)
        assertEquals(FrameLayout::class.java, fragment.requireView().javaClass)

        val mine = MineFragment()
        show(mine)
        assertEquals(true, mine.isAdded)
    }
}
