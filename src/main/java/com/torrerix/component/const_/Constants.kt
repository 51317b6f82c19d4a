/*
 * Enums that pair each constant with the string it stands for, covering a page type, view kinds,
 * attribute keys and attribute values. The view kinds, attribute keys and attribute values match
 * the keys and values of the JSON layouts in LayoutTest.
 */
package com.torrerix.component.const_

/**
 * PageType keeps its string private and exposes it only through getType().
 */
enum class PageType(private val type: String) {
    MINE("mine");

    fun getType(): String = type
}

enum class ViewType(val type: String) {
    ROW("row"),
    COLUMN("column"),
    TEXT("text"),
    IMAGE("image"),
    BUTTON("button"),
    SCROLL("scroll")
}

enum class ViewArgs(val arg: String) {
    WIDTH("width"),
    HEIGHT("height"),
    LAYOUT_GRAVITY("layoutGravity"),
    BACKGROUND("background"),
    TEXTSIZE("textSize"),
    TEXTCOLOR("textColor"),
    SRC("src"),
    RADIUS("radius"),
    GRAVITY("gravity"),
    TOP("top"),
    BOTTOM("bottom"),
    LEFT("left"),
    RIGHT("right")
}

enum class ArgsValue(val value: String) {
    FILL("fill"),
    CENTER("center"),
    CENTER_HORIZONTAL("centerHorizontal"),
    CENTER_VERTICAL("centerVertical"),
    CENTER_LEFT("centerLeft"),
    CENTER_RIGHT("centerRight"),
    CENTER_TOP("centerTop"),
    CENTER_BOTTOM("centerBottom")
}
