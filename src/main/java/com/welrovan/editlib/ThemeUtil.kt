package com.welrovan.editlib

import android.content.Context
import android.content.res.Resources
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.ByteArrayInputStream

/**
 * Reads an icon pack's appfilter (which drawable stands for which app) and its drawable list
 * (the pack's icons in its own order, group titles marked by a "<>" prefix).
 *
 * [reverseMapping] true keys the map by drawable name; false, the editor's use, keys it by
 * component ("ComponentInfo{pkg/cls}").
 */
class ThemeUtil(private val reverseMapping: Boolean) {
    private var context: Context? = null
    private var packageName: String? = null
    private var resources: Resources? = null

    var drawableList: ArrayList<String>? = null
        private set
    var drawableHashMap: HashMap<String, String>? = null
        private set

    /** Opens the pack; throws when it is not installed. */
    fun setThemePackage(context: Context, pkg: String) {
        val packContext = context.createPackageContext(pkg, Context.CONTEXT_IGNORE_SECURITY)
        this.context = packContext
        this.packageName = pkg
        this.resources = packContext.resources
    }

    /**
     * Parses res/xml/[name].xml of the pack, or assets/[name].xml when the pack has no such
     * resource, then its drawable list. Throws when neither appfilter exists.
     */
    fun initByAppfilter(name: String) {
        val map = HashMap<String, String>()
        val parser = openXml(name) ?: throw IllegalStateException("no $name in $packageName")
        readItems(parser) { tag, p ->
            if (tag == "item") {
                val component = p.getAttributeValue(null, "component")
                val drawable = p.getAttributeValue(null, "drawable")
                if (!component.isNullOrEmpty() && !drawable.isNullOrEmpty()) {
                    if (reverseMapping) map[drawable] = component else map[component] = drawable
                }
            }
        }
        drawableHashMap = map

        val list = ArrayList<String>()
        openXml("drawable")?.let { p ->
            readItems(p) { tag, pp ->
                when (tag) {
                    "item" -> pp.getAttributeValue(null, "drawable")?.let { list.add(it) }
                    "category" -> pp.getAttributeValue(null, "title")?.let { list.add("<>$it") }
                }
            }
        }
        drawableList = list
    }

    private fun openXml(name: String): XmlPullParser? {
        val res = resources ?: return null
        val id = res.getIdentifier(name, "xml", packageName)
        if (id != 0) {
            return res.getXml(id)
        }
        return try {
            val parser = XmlPullParserFactory.newInstance().newPullParser()
            val bytes = context!!.assets.open("$name.xml").use { it.readBytes() }
            parser.setInput(ByteArrayInputStream(bytes), null)
            parser
        } catch (e: Exception) {
            null
        }
    }

    private inline fun readItems(parser: XmlPullParser, onTag: (String, XmlPullParser) -> Unit) {
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                onTag(parser.name, parser)
            }
            event = parser.next()
        }
    }
}
