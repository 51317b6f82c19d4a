/*
 * Builds Android view trees from a JSON description. inflate picks a view type from the object's
 * keys, creates a QMUILinearLayout, NestedScrollView, TextView, ImageView or Button, and fills it
 * from string attributes read with optString. Each builder follows the same order: size strings
 * become LinearLayout.LayoutParams, layout gravity and margins are added, then backgrounds, text
 * or images are applied. Row and column layouts call back into inflate for every child, so nesting
 * depth follows the JSON. Size strings end in a two-character suffix that selects
 * DimenUtil.dpToPx, DimenUtil.spToPx or no conversion.
 */
package com.torrerix.component.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.torrerix.component.const_.ArgsValue
import com.torrerix.component.const_.ViewArgs
import com.torrerix.component.const_.ViewType
import com.qmuiteam.qmui.layout.QMUILinearLayout

import org.json.JSONObject

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * Holds no fields; each call works only on its arguments and the views it creates.
 */
object JsonInflateUtil {

    /**
     * Chooses by prefix. A value with the first decoded prefix goes to Color.parseColor, which
     * throws IllegalArgumentException if the colour is malformed. A value with the second prefix
     * is loaded by Glide asynchronously, so the background appears only once the bitmap arrives.
     * Any other value leaves the background unchanged, including the empty string that optString
     * returns for a missing key.
     */
    private fun inflateBackground(view: View, backgroundArg: String) {
        if (backgroundArg.startsWith(StringDecoder.decode("ZA=="))) {
            val color = Color.parseColor(backgroundArg)
            view.setBackgroundColor(color)
        } else if (backgroundArg.startsWith(StringDecoder.decode("LxoTMQ=="))) {
            Glide.with(view)
                .asBitmap()
                .load(backgroundArg)
                .into(object : CustomTarget<Bitmap>() {
                    // Runs after the load finishes and wraps the bitmap in a BitmapDrawable built
                    // with the view's resources.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        view.background = BitmapDrawable(view.resources, resource)
                    }

                    // Does nothing when Glide clears the load, so a drawable set in
                    // onResourceReady stays on the view.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                })
        }
    }

    /**
     * Reads every attribute as a string, so a missing key arrives as an empty string. Empty width
     * or height becomes 0 through transferLayoutSize. The text colour has no fallback:
     * Color.parseColor throws if it is missing or malformed.
     */
    private fun inflateButton(json: JSONObject, context: Context): Button {
        val width = json.optString(ViewArgs.WIDTH.arg)
        val height = json.optString(ViewArgs.HEIGHT.arg)
        val layoutGravity = json.optString(ViewArgs.LAYOUT_GRAVITY.arg)
        val background = json.optString(ViewArgs.BACKGROUND.arg)
        val textSize = json.optString(ViewArgs.TEXTSIZE.arg)
        val textColor = json.optString(ViewArgs.TEXTCOLOR.arg)

        val button = Button(context)
        val widthSize = transferLayoutSize(width)
        val heightSize = transferLayoutSize(height)
        val layoutParams = LinearLayout.LayoutParams(widthSize, heightSize)
        // Layout gravity is set only when given; otherwise LayoutParams keeps its default, and
        // transferGravity's CENTER fallback is not used.
        if(layoutGravity.isNotBlank()) {
            layoutParams.gravity = transferGravity(layoutGravity)
        }
        // Margins are written before the params are attached, and all four sides are set, so a
        // side absent from the JSON becomes 0.
        inflateMargin(layoutParams, json)
        button.layoutParams = layoutParams
        inflateBackground(button, background)
        button.gravity = Gravity.CENTER
        // transferTextSize already returns pixels, so the unit is fixed to COMPLEX_UNIT_PX to keep
        // Android from scaling the value a second time.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, transferTextSize(textSize, context).toFloat())
        button.setTextColor(Color.parseColor(textColor))
        return button
    }

    /**
     * Reads no background; the source string goes straight to Glide, which loads it into the view
     * asynchronously after this returns.
     */
    private fun inflateImageView(json: JSONObject, context: Context): ImageView {
        val width = json.optString(ViewArgs.WIDTH.arg)
        val height = json.optString(ViewArgs.HEIGHT.arg)
        val layoutGravity = json.optString(ViewArgs.LAYOUT_GRAVITY.arg)
        val src = json.optString(ViewArgs.SRC.arg)

        val imageView = ImageView(context)
        val widthSize = transferLayoutSize(width)
        val heightSize = transferLayoutSize(height)
        val layoutParams = LinearLayout.LayoutParams(widthSize, heightSize)
        if(layoutGravity.isNotBlank()) {
            layoutParams.gravity = transferGravity(layoutGravity)
        }
        inflateMargin(layoutParams, json)
        imageView.layoutParams = layoutParams
        // CENTER_INSIDE shrinks an image larger than the view to fit and never enlarges a smaller
        // one.
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        Glide.with(context).load(src).into(imageView)
        return imageView
    }

    /**
     * Configures a layout the caller has already created instead of returning one, because rows
     * and columns set orientation first and inflateScroll wraps the layout. gravity positions the
     * children inside this layout, while layoutGravity positions the layout within its parent.
     */
    private fun inflateLinearLayout(linearLayout: QMUILinearLayout, json: JSONObject) {
        val width = json.optString(ViewArgs.WIDTH.arg)
        val height = json.optString(ViewArgs.HEIGHT.arg)
        val background = json.optString(ViewArgs.BACKGROUND.arg)
        val radius = json.optString(ViewArgs.RADIUS.arg)
        val layoutGravity = json.optString(ViewArgs.LAYOUT_GRAVITY.arg)
        val gravity = json.optString(ViewArgs.GRAVITY.arg)
        val widthSize = transferLayoutSize(width)
        val heightSize = transferLayoutSize(height)
        val layoutParams = LinearLayout.LayoutParams(widthSize, heightSize)
        if(layoutGravity.isNotBlank()) {
            layoutParams.gravity = transferGravity(layoutGravity)
        }
        inflateMargin(layoutParams, json)
        linearLayout.layoutParams = layoutParams
        if(gravity.isNotBlank()) {
            linearLayout.gravity = transferGravity(gravity)
        }
        // Radius goes through transferSize, so a missing radius gives 0.
        linearLayout.radius = transferSize(radius)
        inflateBackground(linearLayout, background)

        // Child views are inflated recursively from the array entries
        val children = json.optJSONArray(StringDecoder.decode("JAYOLRU="))
        children?.let {
            // size is the last index, so an empty array gives the range 0..-1 and the loop does
            // not run; three children give indices 0, 1 and 2.
            val size = it.length() - 1
            for(index in 0..size) {
                val child = it.optJSONObject(index)
                // Each child goes back through the public inflate, so a child can itself be a row,
                // column, scroll or leaf view.
                linearLayout.addView(inflate(child, linearLayout.context))
            }
        }
    }

    private fun inflateMargin(layoutParams: LinearLayout.LayoutParams, json: JSONObject) {
        val top = json.optString(ViewArgs.TOP.arg)
        val bottom = json.optString(ViewArgs.BOTTOM.arg)
        val left = json.optString(ViewArgs.LEFT.arg)
        val right = json.optString(ViewArgs.RIGHT.arg)
        // transferSize has no fill case, so a margin without a recognised suffix becomes 0.
        val leftSize = transferSize(left)
        val topSize = transferSize(top)
        val rightSize = transferSize(right)
        val bottomSize = transferSize(bottom)
        layoutParams.setMargins(leftSize, topSize, rightSize, bottomSize)
    }

    /**
     * The same JSON object sizes both the scroll view and the inner QMUILinearLayout, so margins
     * and sizes are applied to each of them. The inner layout's orientation is not set here, and
     * the scroll view gets no layout gravity.
     */
    private fun inflateScroll(json: JSONObject, context: Context): NestedScrollView {
        val width = json.optString(ViewArgs.WIDTH.arg)
        val height = json.optString(ViewArgs.HEIGHT.arg)
        val scrollView = NestedScrollView(context)
        val widthSize = transferLayoutSize(width)
        val heightSize = transferLayoutSize(height)
        val layoutParams = LinearLayout.LayoutParams(widthSize, heightSize)
        inflateMargin(layoutParams, json)
        scrollView.layoutParams = layoutParams
        val linearLayout = QMUILinearLayout(context)
        inflateLinearLayout(linearLayout, json)
        // NestedScrollView accepts only one direct child, so all scrolled content lives inside
        // this single layout.
        scrollView.addView(linearLayout)
        return scrollView
    }

    /**
     * Follows the same steps and fallbacks as inflateButton, applied to a TextView.
     */
    private fun inflateTextView(json: JSONObject, context: Context): TextView {
        val width = json.optString(ViewArgs.WIDTH.arg)
        val height = json.optString(ViewArgs.HEIGHT.arg)
        val layoutGravity = json.optString(ViewArgs.LAYOUT_GRAVITY.arg)
        val background = json.optString(ViewArgs.BACKGROUND.arg)
        val textSize = json.optString(ViewArgs.TEXTSIZE.arg)
        val textColor = json.optString(ViewArgs.TEXTCOLOR.arg)
        val textView = TextView(context)
        val widthSize = transferLayoutSize(width)
        val heightSize = transferLayoutSize(height)
        val layoutParams = LinearLayout.LayoutParams(widthSize, heightSize)
        if(layoutGravity.isNotBlank()) {
            layoutParams.gravity = transferGravity(layoutGravity)
        }
        inflateMargin(layoutParams, json)
        textView.layoutParams = layoutParams
        inflateBackground(textView, background)
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, transferTextSize(textSize, context).toFloat())
        textView.setTextColor(Color.parseColor(textColor))
        return textView
    }

    /**
     * Compares the argument against the ArgsValue constants in order. Combined values OR two
     * flags; for example, CENTER_LEFT yields CENTER_VERTICAL or LEFT. Any unmatched string,
     * including an empty one, falls back to CENTER.
     */
    private fun transferGravity(gravityArg: String): Int {
        return if(gravityArg == ArgsValue.CENTER.value) {
            Gravity.CENTER
        } else if(gravityArg == ArgsValue.CENTER_HORIZONTAL.value) {
            Gravity.CENTER_HORIZONTAL
        } else if(gravityArg == ArgsValue.CENTER_VERTICAL.value) {
            Gravity.CENTER_VERTICAL
        } else if(gravityArg == ArgsValue.CENTER_LEFT.value) {
            Gravity.CENTER_VERTICAL or Gravity.LEFT
        } else if(gravityArg == ArgsValue.CENTER_RIGHT.value) {
            Gravity.CENTER_VERTICAL or Gravity.RIGHT
        } else if(gravityArg == ArgsValue.CENTER_TOP.value) {
            Gravity.CENTER_HORIZONTAL or Gravity.TOP
        } else if(gravityArg == ArgsValue.CENTER_BOTTOM.value) {
            Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        } else {
            Gravity.CENTER
        }
    }

    /**
     * The fill value maps to MATCH_PARENT. Otherwise the last two characters select the conversion
     * and everything before them is parsed with toInt. For example, a four-character value made of
     * 12 plus a suffix gives index 2, and substring(0, 2) yields 12. A non-numeric prefix throws
     * NumberFormatException, and a value with no known suffix, including an empty one, yields 0.
     */
    private fun transferLayoutSize(sizeArg: String): Int {
        return if(sizeArg == ArgsValue.FILL.value) {
            LinearLayout.LayoutParams.MATCH_PARENT
        } else if(sizeArg.endsWith(StringDecoder.decode("Ix4="))) {
            val index = sizeArg.length - 2
            DimenUtil.dpToPx(sizeArg.substring(0, index).toInt())
        } else if(sizeArg.endsWith(StringDecoder.decode("NxY="))) {
            val index = sizeArg.length - 2
            sizeArg.substring(0, index).toInt()
        } else {
            0
        }
    }

    /**
     * Parses like transferLayoutSize but without the fill case; margins and radius use it.
     */
    private fun transferSize(sizeArg: String): Int {
        return if(sizeArg.endsWith(StringDecoder.decode("Ix4="))) {
            val index = sizeArg.length - 2
            DimenUtil.dpToPx(sizeArg.substring(0, index).toInt())
        } else if(sizeArg.endsWith(StringDecoder.decode("NxY="))) {
            val index = sizeArg.length - 2
            sizeArg.substring(0, index).toInt()
        } else {
            0
        }
    }

    /**
     * Checks the suffix that routes to DimenUtil.spToPx first, then the same two suffixes as
     * transferSize. Unknown or empty input returns 0, which makes the text size zero pixels.
     */
    private fun transferTextSize(sizeArg: String, context: Context): Int {
        return if(sizeArg.endsWith(StringDecoder.decode("NB4="))) {
            val index = sizeArg.length - 2
            DimenUtil.spToPx(context, sizeArg.substring(0, index).toInt())
        } else if(sizeArg.endsWith(StringDecoder.decode("Ix4="))) {
            val index = sizeArg.length - 2
            DimenUtil.dpToPx(sizeArg.substring(0, index).toInt())
        } else if(sizeArg.endsWith(StringDecoder.decode("NxY="))) {
            val index = sizeArg.length - 2
            sizeArg.substring(0, index).toInt()
        } else {
            0
        }
    }

    /**
     * The JSONObject constructor throws JSONException on malformed input; otherwise the parsed
     * object is handed to the object overload.
     */
    fun inflate(jsonStr: String, context: Context): View? {
        val json = JSONObject(jsonStr)
        return inflate(json, context)
    }

    // The first key holding an object decides which view type is built
    fun inflate(json: JSONObject, context: Context): View? {
        // Keys whose value is not a JSON object are skipped, because optJSONObject returns null
        // for them. The loop returns at the first key matching a ViewType, and later keys are
        // never examined.
        val keys = json.keys()
        for(key in keys) {
            val jsonItem = json.optJSONObject(key)
            jsonItem?.let {
                // Rows and columns hand the nested object to inflateLinearLayout, after setting
                // orientation so that their children are laid out horizontally or vertically.
                if(key == ViewType.ROW.type) {
                    val linearLayout = QMUILinearLayout(context)
                    linearLayout.orientation = LinearLayout.HORIZONTAL
                    inflateLinearLayout(linearLayout, it)
                    return linearLayout
                } else if(key == ViewType.COLUMN.type) {
                    val linearLayout = QMUILinearLayout(context)
                    linearLayout.orientation = LinearLayout.VERTICAL
                    inflateLinearLayout(linearLayout, it)
                    return linearLayout
                } else if(key == ViewType.TEXT.type) {
                    return inflateTextView(json, context)
                } else if(key == ViewType.IMAGE.type) {
                    return inflateImageView(json, context)
                } else if(key == ViewType.BUTTON.type) {
                    return inflateButton(json, context)
                } else if(key == ViewType.SCROLL.type) {
                    return inflateScroll(json, context)
                }
            }
        }
        // Reached for an empty object, or for one where no object-valued key matches a ViewType.
        return null
    }

}
