/*
 * Shows a quote widget. updateView reads the saved style JSON for widgetId and turns it into a
 * SmileQuoteBean, or builds a default one. It then inflates one of five quote layouts by the
 * bean's type and fills in the emoji image, the quote and the author text. The views of the
 * current layout are kept in viewBean; onMeasure uses them to size the root to a square or a 2:1
 * box and to pick a quote text size and line count with the shared textPaint. Construction and
 * every setAppWidget call rebuild the views, so a new widgetId or style only takes effect through
 * those two paths.
 */
package com.r.launcher.widget

import android.content.Context
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import com.google.gson.Gson
import com.r.launcher.CellLayout
import com.r.launcher.cool.R
import java.util.Objects
import unnamed.AppLogger
import unnamed.AuthorQuoteBinding
import unnamed.BasicWidgetHostView
import unnamed.DataBindingHelper
import unnamed.getWeatherStyle
import unnamed.Quote4x24Binding
import unnamed.QuoteBinding
import unnamed.QuoteItemBinding
import unnamed.QuoteItemBinding2
import unnamed.QuoteViewBean
import unnamed.Utilities
import unnamed.WeatherCache

class SmileQuoteView(context: Context, var widgetId: Int) : BasicWidgetHostView(context) {
    /**
     * If parsing throws, bean keeps its previous value. When that value is null the fallback
     * layout from onFailure stays; otherwise the previous bean's layout replaces it.
     */
    var bean: SmileQuoteBean? = null
    /**
     * Holds the views of the layout inflated last. Every inflate path reassigns rootView and the
     * quote view and clears and refills emojiViews, so the first emoji view always belongs to the
     * latest inflate.
     */
    val viewBean = QuoteViewBean().apply { emojiViews = ArrayList() }
    /**
     * Copy of the bean's smileIcon from the last updateView; it is used as a position in
     * emojiResIds.
     */
    var selectEmoji = 0
    var changeLayout = false

    /**
     * Builds the views at once with the constructor's widgetId. If layoutParams is not a
     * CellLayout.LayoutParams at this point, a newly created default bean gets type quote_4x2_2.
     */
    init {
        updateView()
    }

    override fun getTitle(): String {

        return ""

    }

    /**
     * Keeps the widget from filling the full width and sets both gradient colors of the container
     * to 0, which as an ARGB color int is fully transparent.
     */
    override fun initViews() {
        super.initViews()
        fillWidth = false
        widgetContainer.setStartColor(0)
        widgetContainer.setEndColor(0)
    }

    /**
     * The steps run in a fixed order: parse or default the bean, remove the old views and inflate
     * the layout for bean.type, then bind the emoji and the texts. onMeasure relies on viewBean
     * pointing at the views inflated by this call.
     */
    fun updateView() {
        WeatherCache.entries
        val data = getWeatherStyle(widgetId, context)
        Objects.toString(layoutParams)
        runCatching {
            bean = Gson().fromJson(data, SmileQuoteBean::class.java)
            // When Gson yields null, for example for empty input, a missing style becomes a
            // default bean rather than an error.
            if (bean==null){
                bean = SmileQuoteBean()
                bean?.quote="“A person's smile worth millions of dollars.”"
                var layoutParams = layoutParams
                // A local copy shadows the property, so the type assignment below works on one
                // reference. A span of 2 cells picks the square quote layout; any other span, or
                // any other params type, picks quote_4x2_2.
                val bean=bean
                bean?.type = if (layoutParams is CellLayout.LayoutParams) {
                    if (layoutParams.cellHSpan == 2) {
                        "quote";
                    } else {
                        "quote_4x2_2";
                    }
                } else {
                    "quote_4x2_2";
                }

            }
        }.onFailure {
            // On any failure the old views are removed and the 4x2_2 layout is shown as a
            // fallback. Only the quote view and one emoji view are bound, and no text is set here.
            Log.e("OSBasicWidget", "updateView: $it")

            widgetContainer.removeAllViews()
            val binding = DataBindingHelper.inflate(LayoutInflater.from(context), R.layout.smile_quote_view_4x2_2, widgetContainer, true) as QuoteItemBinding2
            viewBean.rootView = binding.quoteItemRoot
            viewBean.emojiViews.apply {
                viewBean.quoteTextView = binding.authorTv
                clear()
                add(binding.emojiIv)
            }
        }

        // Runs only for a non-null bean. It also removes any views that onFailure inflated before
        // inflating again.
        bean?.apply {

            widgetContainer.removeAllViews()
            var layoutParams = layoutParams
            // A parsed bean with an empty type gets one from its cell span: 4 columns picks
            // quote_4x2_2 and any other span picks quote. With other params the type stays empty
            // and falls to the else branch, which inflates the plain quote layout.
            if (type.isEmpty() && layoutParams is CellLayout.LayoutParams) {
                type = if (layoutParams.cellHSpan == 4) {
                    "quote_4x2_2";
                } else {
                    "quote";
                }
            }
            // Each branch inflates its layout straight into widgetContainer (attach true) and
            // records which bound views act as root, quote text, author text and emoji. Any type
            // not listed here, including quote, uses smile_quote_view.
            when (type) {
                "quote_4x2_1" -> {
                    val binding = DataBindingHelper.inflate(LayoutInflater.from(context), R.layout.smile_quote_view_4x2_1, widgetContainer, true) as QuoteItemBinding
                    viewBean.rootView = binding.rootLayout
                    viewBean.emojiViews.apply {
                        viewBean.quoteTextView = binding.quoteTv
                        clear()
                        add(binding.emojiIv)
                    }

                }

                "quote_4x2_2" -> {
                    val binding = DataBindingHelper.inflate(LayoutInflater.from(context), R.layout.smile_quote_view_4x2_2, widgetContainer, true) as QuoteItemBinding2
                    viewBean.rootView = binding.quoteItemRoot
                    viewBean.emojiViews.apply {
                        // In this layout the quote text goes into the view bound as authorTv, and
                        // the author line goes into quoteTv.
                        viewBean.quoteTextView = binding.authorTv
                        viewBean.authorTextView = binding.quoteTv
                        clear()
                        add(binding.emojiIv)
                    }
                }

                "quote_4x2_3" -> {
                    val binding = DataBindingHelper.inflate(LayoutInflater.from(context), R.layout.smile_quote_view_4x2_3, widgetContainer, true) as AuthorQuoteBinding
                    viewBean.rootView = binding.rootLayout
                    viewBean.emojiViews.apply {
                        viewBean.quoteTextView = binding.quoteView
                        viewBean.authorTextView = binding.authorView
                        clear()
                        // Only this layout has three emoji views, and only the first of them
                        // receives the selected emoji below.
                        add(binding.emojiView1)
                        add(binding.emojiView2)
                        add(binding.emojiView3)
                    }
                }

                "quote_4x2_4" -> {
                    val binding = DataBindingHelper.inflate(LayoutInflater.from(context), R.layout.smile_quote_view_4x2_4, widgetContainer, true) as Quote4x24Binding
                    viewBean.rootView = binding.rootLayout
                    viewBean.emojiViews.apply {
                        viewBean.quoteTextView = binding.quoteView
                        viewBean.authorTextView = binding.authorView
                        clear()
                        add(binding.emojiView)
                    }
                }

                else -> {
                    val binding = DataBindingHelper.inflate(LayoutInflater.from(context), R.layout.smile_quote_view, widgetContainer, true) as QuoteBinding
                    viewBean.rootView = binding.rootLayout
                    viewBean.emojiViews.apply {
                        viewBean.quoteTextView = binding.quoteView
                        viewBean.authorTextView = binding.authorView
                        clear()
                        add(binding.emojiView)
                    }
                }
            }
            // smileIcon must be a position from 0 to 13 in emojiResIds. Any other value throws
            // from the list access, which sits outside runCatching.
            selectEmoji = smileIcon
            if (viewBean.emojiViews.isNotEmpty()) {
                viewBean.emojiViews.first().setImageResource(emojiResIds[selectEmoji])
            }
            // Texts are set only for a non-empty quote. With an empty or null quote, both text
            // views keep what the freshly inflated layout defines.
            if (bean?.quote != null && (bean?.quote?.isNotEmpty() == true)) {
                viewBean.quoteTextView?.text = quote

                if (bean?.author != null && (bean?.author?.isNotEmpty() == true)) {
                    // The author line is an em dash followed directly by the name with no space.
                    // An empty or null author shows the literal placeholder Author.
                    viewBean.authorTextView?.text = "\u2014$author"

                } else {
                    viewBean.authorTextView?.text = "\u2014Author"

                }
            }


        }



    }





    /**
     * This only flips changeLayout on the first layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!this.changeLayout) {
            this.changeLayout = true


        }
    }

    /**
     * Sizes the root of the current layout, then picks the quote's text size and line count. For
     * type quote the box is a square of the container's shorter side. Otherwise the container is
     * cut to a 2:1 box, and if that overflows the spec, the spec itself is cut to 2:1. For
     * example, a 600x400 container becomes 600x300; with a 500x400 spec it overflows, so the box
     * becomes 500x250.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var safeWidth = MeasureSpec.getSize(widthMeasureSpec)
        var safeHeight = MeasureSpec.getSize(heightMeasureSpec)
        var borderWidth = widgetContainer.measuredWidth
        var borderHeight = widgetContainer.measuredHeight
        if (bean?.type.equals("quote")) {
            safeWidth = borderWidth.coerceAtMost(borderHeight)
            safeHeight = safeWidth
        } else {
            if (borderWidth > borderHeight * 2) {
                borderWidth = 2 * borderHeight
            } else {
                borderHeight = borderWidth / 2
            }
            if (borderWidth > safeWidth || borderHeight > safeHeight) {
                if (safeWidth > 2 * safeHeight) {
                    safeWidth = 2 * safeHeight
                } else {
                    safeHeight = safeWidth / 2
                }
            } else {
                safeWidth = borderWidth
                safeHeight = borderHeight
            }
        }
        AppLogger.tag("OSBasicWidget")
        bean?.type
        AppLogger.e()
        // With the 500x250 box, minSide is 250, scaledSide 200 and maxTextWidth 600. The grow loop
        // below then allows four lines under 117.5px of total height and one line under 696px of
        // width.
        val minSide = safeWidth.coerceAtMost(safeHeight).toDouble()
        val scaledSide = 0.8 * minSide
        val maxTextWidth = 3.0 * scaledSide
        // The root is measured at exactly the computed box, but this view's own measured size
        // stays what super.onMeasure set.
        viewBean.rootView?.measure(MeasureSpec.makeMeasureSpec(safeWidth.toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(safeHeight.toInt(), MeasureSpec.EXACTLY))
        val displayMetrics = context.resources.displayMetrics
        Utilities.isAndroid12OrLater
        // Starts at 18sp in whole pixels, for example 54px at density 3. The loop below drops 2px
        // at a time until the one-line width is at most 80% of maxTextWidth, which is 480px in the
        // example above, or until another step would bring the size to zero.
        val startTextSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0f, displayMetrics)).toFloat()
        textPaint.textSize = startTextSize
        // Shrink the text until its width fits the limit
        while (true) {
            val desiredWidth = textPaint.measureText(viewBean.quoteTextView?.text.toString())
            if (desiredWidth <= maxTextWidth * 0.8 || textPaint.textSize - 2.0f <= 0f) {
                break
            }
            textPaint.textSize = textPaint.textSize - 2.0f
        }
        var desiredWidth = textPaint.measureText(viewBean.quoteTextView?.text.toString())
        var enlarged = false
        // Grow the text while four lines still fit the height and width limits
        while (textPaint.fontMetrics.run { descent - ascent } * 4.0f < minSide * 0.47 && desiredWidth < 4.0 * scaledSide * 0.87) {
            textPaint.textSize += 2.0f
            enlarged = true
            desiredWidth = textPaint.measureText(viewBean.quoteTextView?.text.toString())
        }
        // Two lines are used only for a landscape box whose one-line text is narrower than 2.9
        // times minSide, which is 725px at minSide 250. Otherwise it is four lines if the text was
        // grown and three if it was not.
        if (desiredWidth < minSide * 2.9 && safeWidth > safeHeight) {
            viewBean.quoteTextView?.setLines(2)
        } else {
            if (enlarged) {
                viewBean.quoteTextView?.setLines(4)
            } else {
                viewBean.quoteTextView?.setLines(3)
            }
        }
        // The paint size is in pixels, so it is applied with COMPLEX_UNIT_PX to avoid scaling it a
        // second time as sp.
        viewBean.quoteTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPaint.textSize)
        viewBean.quoteTextView?.requestLayout()


    }

    /**
     * Measuring paint shared by every onMeasure pass. Each pass first resets its size to 18sp, so
     * no size carries over from an earlier pass.
     */
    private val textPaint: TextPaint = TextPaint()

    /**
     * Stores the new id before rebuilding, because updateView looks up the style by widgetId.
     */
    override fun setAppWidget(widgetId: Int) {
        super.setAppWidget(widgetId)
        this.widgetId = widgetId
        updateView()
    }

    companion object {
        /**
         * Quote texts, each already wrapped in curly quotation marks. The default bean uses its
         * own literal instead of an entry from here.
         */
        @JvmField val quotes = arrayListOf(
                "“Smile is the most beautiful language.”",
                "“Smile is the best business card.”",
                "“Life is faced with a true smile, is watching over the obstacles in the future.”",
                "“Thank you for your smile, once panic over my time.”",
                "“Only in your smile do I have breath.”",
                "“When life gives you a hundred reasons to cry, show life that you have a thousand reasons to smile.”",
                "“Better to forget sorrows and smile than to remember them and be sad.”",
                "“Three things ease life's toil: hope, sleep, and smile.”",
                "“Be cheerful and hopeful. Spend your life smiling.”",
                "“Wear a plastic smile, and you wear a mask; wear a true one, and you wear your soul.”",
                "“You smiled and talked to me of nothing, and I felt that for this I had been waiting long.”",
                "“Peace begins with a smile.”",
                "“Wrinkles should merely indicate where smiles have been.”",
                "“A smile is a curve that sets everything straight.”",
                "“Every time you smile at someone, it is an action of love, a gift to that person, a beautiful thing.”",
                "“If you see someone without a smile, give them one of yours.”",
                "“Smile, it is the key that fits the lock of everybody's heart.”",
                "“He smiled understandingly... it concentrated on you with an irresistible prejudice in your favor.”",
                "“Better to be the one who smiled than the one who didn't smile back.”",
                "“Wear a smile and have friends; wear a scowl and have wrinkles.”",
                "“A warm smile is the universal language of kindness.”",
                "“Your smile will give you a positive countenance that will make people feel comfortable around you.”",
                "“Smile at strangers and you might just change a life.”",
                "“A smile is the light in your window that tells others that there is a caring, sharing person inside.”",
                "“Let my soul smile through my heart and my heart smile through my eyes, that I may scatter rich smiles in sad hearts.”",
                "“Smile, for everyone lacks self-confidence and more than any other one thing a smile reassures them.”",
                "“Laughter is wine for the soul—laughter soft, or loud and deep, tinged through with seriousness.”",
                "“Life does not cease to be funny when people die any more than it ceases to be serious when people laugh.”",
                "“The most wasted of all days is one without laughter.”",
                "“A day without laughter is a day wasted.”",
                "“Against the assault of laughter, nothing can stand.”",
                "“Laughter is the sun that drives winter from the human face.”",
                "“One cannot think well, love well, sleep well, if one has not dined well... and laughed well.”",
                "“With mirth and laughter let old wrinkles come.”",
                "“Laughter is the closest distance between two people.”",
                "“The human race has only one really effective weapon: laughter.”",
                "“To laugh is to live profoundly.”",
                "“Smile, for everyone lacks self-confidence and more than any other one thing a smile reassures them.”",
                "“Laughter is an instant vacation.”",
                "“A smile is the chosen vehicle for all ambiguities”.");

        @JvmField val authors = arrayListOf(
                "proverb",
                "proverb",
                "Victor Hugo",
                "Tagore",
                "Charles Dickens",
                "Wilcox",
                "Christina Rossetti",
                "Arthur Schopenhauer",
                "L.M. Montgomery",
                "Ancient Roman proverbs",
                "Tagore",
                "Mother Teresa",
                "Mark Twain",
                "Phyllis Diller",
                "Mother Teresa",
                "Dolly Parton",
                "Anthony J. D'Angelo",
                "F. Scott Fitzgerald",
                "Susanna Moodie",
                "George Eliot",
                "William Arthur Ward",
                "Les Brown",
                "Steve Maraboli",
                "Denis Waitley",
                "Paramahansa Yogananda",
                "André Maurois",
                "Seán O'Casey",
                "George Bernard Shaw",
                "E.E. Cummings",
                "Charlie Chaplin",
                "Mark Twain",
                "Victor Hugo",
                "Virginia Woolf",
                "William Shakespeare",
                "Victor Borge",
                "Mark Twain",
                "Milan Kundera",
                "André Maurois",
                "Milton Berle",
                "Herman Melville"
        );

        /**
         * Emoji drawables in order. A bean's smileIcon picks one by position, so its valid range
         * is 0 to 13.
         */
        @JvmField val emojiResIds = arrayListOf(R.drawable.smile_weather_emoji_1,
                R.drawable.smile_weather_emoji_2,
                R.drawable.smile_weather_emoji_3,
                R.drawable.smile_weather_emoji_4,
                R.drawable.smile_weather_emoji_5,
                R.drawable.smile_weather_emoji_6,
                R.drawable.smile_weather_emoji_7,
                R.drawable.smile_weather_emoji_8,
                R.drawable.smile_weather_emoji_9,
                R.drawable.smile_weather_emoji_10,
                R.drawable.smile_weather_emoji_11,
                R.drawable.smile_weather_emoji_12,
                R.drawable.smile_weather_emoji_13,
                R.drawable.smile_weather_emoji_14)
    }
}
