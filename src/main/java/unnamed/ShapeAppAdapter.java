/*
 * Builds grid item views for a shaped app layout. getItem finds the FreeStyleAppInfo at a position
 * and matches it to a ShortcutInfo3 by component name. It inflates an edit or show layout by mode,
 * then renders the app icon over a back image and cuts it with a shape mask. The mask and back
 * come from files beside the item bean's background, or from a bundled default mask. The mask
 * bitmaps, contentRect and offsets are cached on the instance from the first icon and reused for
 * later ones. Positions with no app get an add view, and getHolder supplies each slot's point.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.r.launcher.cool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ShapeAppAdapter extends BaseGridAdapter implements AppListAdapter
{
    /**
     * Starts at 13, but each constructor overwrites it, from the fallback list size or the bean's
     * position count.
     */
    public int itemCount = 13;
    /**
     * When nonzero, setIconView shows this resource and ignores the item bean.
     */
    public int iconResId = 0;
    /**
     * Set through setLoading. getItem shows app titles only when this is true and otherwise hides
     * the title view.
     */
    public boolean showLabels = false;
    /**
     * Static, so every instance shares one canvas. Drawing on it happens in a block synchronized
     * on it.
     */
    public static final Canvas scratchCanvas = new Canvas();
    /**
     * Returned unchanged by getSize. It stays -1 unless the fallback-list constructor supplies a
     * mode.
     */
    public int shapeMode = -1;
    /**
     * Null when built from a fallback list. When set, its background path locates the mask, back
     * and add images, and its positions feed getHolder.
     */
    public FreeStyleItemBean itemBean = null;
    /**
     * Cached from the first icon drawn, scaled to that icon's width and height, then reused for
     * every later icon. Opaque mask pixels mark what is cut away from the icon.
     */
    public Bitmap iconMask;
    /**
     * Back image drawn under each icon. It is cached like iconMask and becomes a blank transparent
     * bitmap when no _iconback.png exists.
     */
    public Bitmap iconBack;
    /**
     * Point2F entries that getHolder returns for indexes the bean's positions don't cover.
     */
    public ArrayList fallbackItems;
    /**
     * Horizontal and vertical shifts, as fractions of the mask size, from the mask centre to the
     * centre of contentRect. The scaled icon is moved by them.
     */
    public float maskOffsetX = 0.0f;
    public float maskOffsetY = 0.0f;

    /**
     * The item count follows fallbackItems.size(), so fallbackItems must not be null. mode becomes
     * the value getSize reports.
     */
    public ShapeAppAdapter(final Context context, ArrayList fallbackItems, int res,int mode)
    {
        super(context);
        this.fallbackItems = fallbackItems;
        itemCount = fallbackItems.size();
        iconResId = res;
        this.shapeMode = mode;
    }

    @Override
    public int getViewType()
    {
        return defaultViewType;
    }

    @Override
    public int getSize() {
        return shapeMode;
    }

    @Override
    public void refresh()
    {
        // Sets the inherited mode to 1. getItem then uses the show layout and the app_icon_size
        // dimension instead of the edit layout and a width of this.width / 8.
        mode = 1;
    }

    @Override
    public void setItems(ArrayList arrayList)
    {
        this.appInfos = arrayList;
    }

    @Override
    public void setLoading(boolean showLabels)
    {
        this.showLabels = showLabels;
    }

    @Override
    public void setIconView(ImageView imageView) {
        // Checks in order: a resource id wins. Otherwise a missing bean or empty background path
        // hides the view, and an icon url of freestyle_default_v shows the bundled drawable.
        // Otherwise the background file is decoded and shown, and a missing file leaves the view
        // untouched.
        if (iconResId != 0) {
            imageView.setImageResource(iconResId);
        } else {
            if (itemBean == null || TextUtils.isEmpty(itemBean.getBgPath())) {
                imageView.setVisibility(View.INVISIBLE);
            } else if (TextUtils.equals(itemBean.getIcon_url(), "freestyle_default_v")) {
                imageView.setImageResource(R.drawable.freestyle_v);
                imageView.setVisibility(View.VISIBLE);
            } else {
                File iconFile = new File(itemBean.getBgPath());
                if (iconFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(iconFile.getAbsolutePath());
                    imageView.setImageBitmap(bitmap);
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void setSelection(int i) {
    }

    @Override
    public View getItem(int pos) {
        View view = null;
        int itemSize = 0;
        // Mode 0 sizes items to an eighth of the width (800 px gives 100). Mode 1 uses the
        // app_icon_size dimension, and any other mode leaves 0.
        switch (this.mode) {
            case 0:
                itemSize = this.width / 8;
                break;
            case 1:
                itemSize = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                break;
        }
        // Linear scan in which only the first entry whose position equals pos counts, since that
        // branch always returns.
        Iterator iterator = this.appInfos.iterator();
        while (iterator.hasNext()) {
            FreeStyleAppInfo itemInfo = (FreeStyleAppInfo) iterator.next();
            if (itemInfo.position == pos) {
                ComponentName componentName = itemInfo.app.componentName;
                // The first shortcut whose component name equals the entry's supplies the icon
                // bitmap and the title.
                Iterator iterator2 = this.shortcuts.iterator();
                ShortcutInfo3 appInfo = null;
                while (iterator2.hasNext()) {
                    ShortcutInfo3 candidate = (ShortcutInfo3) iterator2.next();
                    if (candidate.componentName.equals(componentName)) {
                        appInfo = candidate;
                        break;
                    }
                }
                if (appInfo == null) {
                    view = null;
                } else {
                    // Mode 0 inflates the edit layout and mode 1 the show layout. Both must
                    // contain the icon and title ids looked up next.
                    switch (this.mode) {
                        case 0:
                            view = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        case 1:
                            view = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                    }
                    ImageView imageView = (ImageView) view.findViewById(R.id.icon);
                    TextView textView = (TextView) view.findViewById(R.id.title);
                    Bitmap bitmap = null;
                    Context context = this.context;
                    Bitmap iconBitmap = appInfo.icon;
                    // Loads the bean's mask and back images at most once per adapter, since
                    // masksLoaded blocks later tries. Both files sit beside the background image,
                    // named after the bean with _iconmask.png and _iconback.png. They are scaled
                    // without filtering to this first icon's size.
                    if (itemBean != null && iconMask == null && !masksLoaded && !TextUtils.isEmpty(itemBean.getBgPath())) {
                        File bgFile = new File(itemBean.getBgPath());
                        File iconMaskFile = new File(bgFile.getParentFile(), itemBean.getName() + "_iconmask.png");
                        if (iconMaskFile.exists()) {
                            iconMask = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(iconMaskFile.getAbsolutePath()), iconBitmap.getWidth(), iconBitmap.getHeight(), false);
                            // Synchronized because scratchCanvas is static and its target bitmap
                            // is swapped here.
                            synchronized (scratchCanvas) {
                                Bitmap bmp = Bitmap.createBitmap(iconBitmap.getWidth(), iconBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                scratchCanvas.setBitmap(bmp);
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                                scratchCanvas.drawColor(0xffffffff);
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                                scratchCanvas.drawBitmap(iconMask,0,0,paint);
                                BitmapDrawable d = new BitmapDrawable(bmp);
                            }
                        }

                        File iconBackFile = new File(bgFile.getParentFile(), itemBean.getName() + "_iconback.png");
                        if (iconBackFile.exists()) {
                            iconBack = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(iconBackFile.getAbsolutePath()), iconBitmap.getWidth(), iconBitmap.getHeight(), false);
                        }
                        // Set even when neither file exists, so the lookup is not repeated and the
                        // defaults below take over.
                        masksLoaded = true;
                    }

                    // Defaults are a blank transparent back and the bundled freestyle_shape_q_mask
                    // scaled to the icon size.
                    if (iconBack == null) iconBack = Bitmap.createBitmap(iconBitmap.getWidth(), iconBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    if (iconMask == null) {
                        iconMask = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.freestyle_shape_q_mask), iconBitmap.getWidth(), iconBitmap.getHeight(), false);
                    }

                    // draw Bitmap
                    {
                        Bitmap back = iconBack;
                        Bitmap mask = iconMask;
                        Bitmap source = iconBitmap;
                        // Without a usable back and source, nothing is drawn and bitmap stays
                        // null, so the ImageView is given null.
                        if (back != null &&
                                !back.isRecycled() &&
                                source != null &&
                                !source.isRecycled()) {

                            Bitmap newBitmap2 = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                            // Runs once, while contentRect is still empty. The mask is inverted
                            // into maskCopy: white is drawn, then DST_OUT erases it wherever the
                            // mask is opaque. The first rect IconBoundsHelper reports for it is
                            // grown by one pixel per side. Take a 100x100 mask with grown bounds
                            // left 9, top 19, right 91, bottom 91: maskOffsetX is (41 + 9) / 100 -
                            // 0.5 = 0 and maskOffsetY is (36 + 19) / 100 - 0.5 = 0.05.
                            if (contentRect.width() == 0 && mask != null) {
                                Bitmap maskCopy = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas maskCanvas = new Canvas(maskCopy);
                                maskCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
                                maskCanvas.drawColor(0xFFFFFFFF);
                                Paint maskPaint = new Paint();
                                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                                maskCanvas.drawBitmap(mask, 0.0f, 0.0f, maskPaint);
                                Rect overrideRect = IconBoundsHelper.getInstance(context).getContentBounds(maskCopy)[0];
                                contentRect = overrideRect;
                                contentRect.top--;
                                contentRect.left--;
                                contentRect.right++;
                                contentRect.bottom++;
                                maskOffsetY = (1.0f * ((contentRect.height() >> 1) + contentRect.top)) / mask.getHeight() - 0.5f;
                                maskOffsetX = (1.0f * ((contentRect.width() >> 1) + contentRect.left)) / mask.getWidth() - 0.5f;
                            }


                            int width = source.getWidth();
                            int height = source.getHeight();
                            int backWidth = back.getWidth();
                            int backHeight = back.getHeight();
                            float scale;
                            boolean matchMask;

                            // Scale compares the mask's content share of its bitmap with the
                            // icon's content share of its own, keeping the larger of the width and
                            // height results. A contentRect 80 wide on a 100 mask (0.8) against an
                            // iconRect 64 wide on a 128 base (0.5) gives 1.6. The base is the icon
                            // size capped at the helper's iconSize.
                            if (contentRect.width() != 0 && mask != null) {
                                IconBoundsHelper iconBoundsHelper = IconBoundsHelper.getInstance(context);
                                Rect[] rects = iconBoundsHelper.getContentBounds(source);
                                Rect iconRect = rects[0];
                                int maxIconSize = iconBoundsHelper.iconSize;
                                int minBitSize = Math.min(maxIconSize, iconBitmap.getWidth());
                                scale = contentRect.width() * 1.0f / mask.getWidth() / (iconRect.width() * 1.0f / minBitSize);
                                scale = Math.max(scale,
                                        contentRect.height() * 1.0f / mask.getHeight() / (iconRect.height() * 1.0f / Math.min(maxIconSize, iconBitmap.getHeight())));

                                // Probe the icon's outline along its middle row, middle column and diagonal
                                float[] oa = new float[4];
                                if (!iconBitmap.isRecycled()) {
                                    int lastColor = 0xffffffff;

                                    // Counts of strongly opaque pixels, with alpha at least 200,
                                    // on the middle row and the middle column.
                                    int firstRowAlphaCount = 0;
                                    int firstColAlphaCount = 0;
                                    // Despite its name, firstRowAlphaEdge follows the middle
                                    // column. firstColEdgeStop counts transparent pixels from the
                                    // top of that column until the first non-transparent one,
                                    // within the top half.
                                    int firstRowAlphaEdge = 0;
                                    double firstColEdgeStop = 0;
                                    int firstColorDiagEdge = 0;
                                    double firstColorDiagEdgeStop = 0;
                                    int bitHeight = iconBitmap.getHeight();
                                    int bitWidth = iconBitmap.getWidth();

                                    // Runs min(width, height) times, so on non-square icons the
                                    // row and column probes stop at the shorter side.
                                    for (int index = 0; index < bitWidth && index < bitHeight; ++index) {
                                        int pixel1 = iconBitmap.getPixel(index, bitHeight / 2);
                                        if (pixel1 != 0 && Color.alpha(pixel1) >= 200) {
                                            firstRowAlphaCount++;
                                        }

                                        int pixel2 = iconBitmap.getPixel(bitWidth / 2, index);
                                        if (pixel2 != 0 && Color.alpha(pixel2) >= 200) {
                                            firstColAlphaCount++;
                                        }

                                        if (index < bitWidth / 2) {
                                            if (firstRowAlphaEdge != 0 || Color.alpha(pixel2) != 0) {
                                                firstRowAlphaEdge = 1;
                                            } else {
                                                firstColEdgeStop++;
                                            }
                                        }

                                        int pixel = iconBitmap.getPixel(index, index);
                                        if (pixel != 0) {
                                            int alpha2 = Color.alpha(pixel);
                                        }
                                        // On the main diagonal, firstColorDiagEdgeStop holds index
                                        // * sqrt(2) for the last leading transparent pixel, its
                                        // distance from the corner. At the first non-transparent
                                        // pixel, four mirrored corner samples are taken, inset by
                                        // 4 where room allows.
                                        if (index < bitWidth / 2) {
                                            if (firstColorDiagEdge != 0 || Color.alpha(pixel) != 0) {
                                                if (firstColorDiagEdge == 0) {
                                                    int inset = 0;
                                                    if (index + 4 > bitWidth) {
                                                        inset = 0;
                                                    } else {
                                                        inset = 4;
                                                    }
                                                    int first = iconBitmap.getPixel(index + inset, index + inset);
                                                    int second = iconBitmap.getPixel(bitWidth - index - inset, index + inset);
                                                    int third = iconBitmap.getPixel(index + inset, bitHeight - index - inset);
                                                    int fourth = iconBitmap.getPixel(bitWidth - index - inset, bitHeight - index - inset);
                                                    int maxRed = Math.max(Math.max(Color.red(first), Color.red(third)), Math.max(Color.red(second), Color.red(fourth)));
                                                    int minRed = Math.min(Math.min(Color.red(first), Color.red(third)), Math.min(Color.red(second), Color.red(fourth)));
                                                    int maxBlue = Math.max(Math.max(Color.blue(first), Color.blue(third)), Math.max(Color.blue(second), Color.blue(fourth)));
                                                    int minBlue = Math.min(Math.min(Color.blue(first), Color.blue(third)), Math.min(Color.blue(second), Color.blue(fourth)));
                                                    int maxGreen = Math.max(Math.max(Color.green(first), Color.green(third)), Math.max(Color.green(second), Color.green(fourth)));
                                                    int minGreen = Math.min(Math.min(Color.green(first), Color.green(third)), Math.min(Color.green(second), Color.green(fourth)));
                                                    // If the four samples agree within 5 in red, green
                                                    // and blue, the first one is kept as lastColor.
                                                    if (Math.abs(maxRed - minRed) <= 5 && Math.abs(maxBlue - minBlue) <= 5 && Math.abs(maxGreen - minGreen) <= 5) {
                                                        lastColor = first;
                                                    }
                                                    firstColorDiagEdge = 1;
                                                }
                                            } else {
                                                firstColorDiagEdgeStop = index / Math.cos(Math.PI / 4d);
                                            }
                                        }
                                    }

                                    {
                                        // Compares how far the outline lies from the centre along
                                        // the column and along the diagonal, setting oa[2] to 1
                                        // when these are under 4 px apart. Take a 100 px icon
                                        // whose column edge is 10 px down, so the column gives 40.
                                        // A circle of radius 40 gives 41 on the diagonal and sets
                                        // 1, while a square with the same edge gives 57 and sets
                                        // -1.
                                        if (Math.abs((int) (bitWidth / 2 - firstColEdgeStop) - (int) (bitWidth / Math.cos(Math.PI / 4) / 2 - firstColorDiagEdgeStop)) < 4) {
                                            oa[2] = 1;
                                        } else {
                                            oa[2] = -1;
                                        }
                                        float wRatio = 1f * firstRowAlphaCount / iconBitmap.getWidth();
                                        float hRatio = 1f * firstColAlphaCount / iconBitmap.getHeight();
                                        // oa[0] becomes 1 only when the row and column counts
                                        // differ by under 1% of the icon size and both exceed 45%
                                        // of it. On a 192 px icon, counts of 180 and 181 pass.
                                        if (Math.abs(wRatio - hRatio) < 0.01f && Math.min(wRatio, hRatio) > 0.45f) {
                                            oa[0] = 1;
                                        } else {
                                            oa[0] = -1;
                                        }
                                        oa[1] = (float) 1 / (Math.min(firstRowAlphaCount, firstColAlphaCount) * 1.0f / iconBitmap.getHeight());
                                        if (oa[2] == 1) {
                                            oa[1] *= 1.3f;
                                        }
                                    }
                                    oa[3] = lastColor;
                                }

                                // Only oa[0] is read here. An icon that failed the test, or a
                                // recycled one that left oa zeroed, shrinks by a further 0.8 and
                                // is drawn without mask clipping.
                                if (oa[0] != 1) {
                                    scale *= 0.8f;
                                    matchMask = false;
                                } else {
                                    matchMask = true;
                                }
                            } else {
                                // Without a contentRect or mask, the icon is drawn at 80% and
                                // still clipped.
                                scale = 0.8f;
                                matchMask = true;
                            }

                            Canvas canvas = new Canvas(newBitmap2);
                            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
                            Paint paint = new Paint();

                            int destLeftX = 0;
                            int destTopY = 0;
                            // Scaled icon box, rounded up: a 192 px icon at scale 1.6 gives 308.
                            int destWidth = (int) Math.ceil(source.getWidth() * scale);
                            int destHeight = (int) Math.ceil(source.getHeight() * scale);
                            float offsetX = 0;


                            Rect backSrc = new Rect(destLeftX, destTopY, backWidth, backHeight);
                            Rect backDest = new Rect(0, 0, width, height);
                            // With offsetX at 0 this is the source's full bounds. It serves as the
                            // crop in one draw call and as the full-canvas destination in the
                            // other.
                            Rect iconSrc = new Rect(
                                    (int) (offsetX * source.getWidth() / 2f),
                                    (int) (offsetX * source.getWidth() / 2f),
                                    source.getWidth() - (int) (offsetX * source.getWidth() / 2f),
                                    source.getHeight() - (int) (offsetX * source.getWidth() / 2f));


                            // Centred box at 80% of the icon, truncated: 192 px gives 153,
                            // spanning 19 to 172.
                            int iconWidth = (int) (source.getWidth() * 0.8f);
                            int iconHeight = (int) (source.getHeight() * 0.8f);

                            Rect iconDest = new Rect((width - iconWidth) / 2,
                                    (height - iconHeight) / 2,
                                    (width + iconWidth) / 2,
                                    (height + iconHeight) / 2);

                            int paddingX = 0;
                            int paddingY = 0;

                            // Shifts the scaled icon by the mask's content offset, rounded up: 192
                            // px times 0.05 moves it 10 px down.
                            if (mask != null) {
                                paddingY = (int) Math.ceil(height * maskOffsetY);
                                paddingX = (int) Math.ceil(width * maskOffsetX);
                            }

                            // The scaled box centred on the canvas, plus the padding. With 192 px
                            // and destWidth 308 it spans -58 to 250, so whatever falls outside the
                            // bitmap is cropped.
                            int oldBitDestLeftX = (width - destWidth) / 2 + paddingX;
                            int oldBitDestTopY = (height - destHeight) / 2 + paddingY;
                            int newBitDestRightX = (width + destWidth) / 2 + paddingX;
                            int newBitDestBottomY = (height + destHeight) / 2 + paddingY;

                            Rect oldBitDest = new Rect(oldBitDestLeftX, oldBitDestTopY, newBitDestRightX, newBitDestBottomY);

                            // The whole back image is stretched over the canvas first, so the icon
                            // lands on top of it.
                            canvas.drawBitmap(back, backSrc, backDest, paint);
                            paint.setColorFilter(null);

                            Bitmap maskedIcon;
                            if (mask != null && !mask.isRecycled()) {
                                int sourceWidth = source.getWidth();
                                int sourceHeight = source.getHeight();

                                maskedIcon = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
                                Canvas iconCanvas = new Canvas(maskedIcon);
                                iconCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
                                Paint iconPaint = new Paint();
                                int maskWidth = mask.getWidth();
                                int maskHeight = mask.getHeight();
                                Rect sourceBounds = new Rect(0, 0, sourceWidth, sourceHeight);
                                // The icon is drawn scaled and shifted into maskedIcon. When
                                // matchMask holds, DST_OUT with the mask stretched over the full
                                // bounds erases the icon wherever the mask is opaque.
                                iconCanvas.drawBitmap(source, sourceBounds, oldBitDest, iconPaint);
                                if (matchMask) {
                                    Rect maskBounds = new Rect(0, 0, maskWidth, maskHeight);
                                    maskedIcon.setHasAlpha(true);
                                    iconPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                                    iconCanvas.drawBitmap(mask, maskBounds, sourceBounds, iconPaint);
                                }
                            } else {
                                maskedIcon = source;
                            }

                            // A clipped icon fills the whole canvas. Otherwise maskedIcon is
                            // shrunk into the centred 80% box.
                            if (mask != null && matchMask) {
                                canvas.drawBitmap(maskedIcon, null, iconSrc, paint);
                            } else {
                                canvas.drawBitmap(maskedIcon, iconSrc, iconDest, paint);
                            }
                            bitmap = newBitmap2;
                        }
                    }

                    imageView.setImageBitmap(bitmap);
                    view.setOnTouchListener(this.touchListener);
                    if (this.showLabels) {
                        textView.setText(appInfo.title);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                // A missing shortcut leaves view null, and the caller gets null for this slot.
                if (view == null) {
                    return null;
                }
                view.setScaleY(this.scale);
                view.setScaleX(this.scale);
                // Width is itemSize and height is -2, ViewGroup.LayoutParams.WRAP_CONTENT.
                view.setLayoutParams(new ViewGroup.LayoutParams(itemSize, -2));
                view.setOnClickListener(this.clickListener);
                view.setId(pos);
                return view;
            }
        }
        // Reached when no entry has this position. The root of the add layout is cast to ImageView
        // when an _iconadd.png image is found beside the background.
        view = View.inflate(this.context, R.layout.freestyle_widget_additem, null);

        int width = itemSize;
        // The add view keeps the full itemSize with no bean or when the add file exists. A missing
        // background or add file shrinks it to 80%, truncated by the compound assignment (101
        // becomes 80).
        if (itemBean != null && !TextUtils.isEmpty(itemBean.getBgPath())) {
            File iconFile = new File(itemBean.getBgPath());
            if (iconFile.exists()) {
                File shapeAddFile = new File(iconFile.getParentFile(), itemBean.getName() + "_iconadd.png");
                if (shapeAddFile.exists()) {
                    Bitmap addBitmap = BitmapFactory.decodeFile(shapeAddFile.getAbsolutePath());
                    if (addBitmap != null) {
                        ((ImageView) view).setImageBitmap(addBitmap);
                    }
                } else {
                    width *= 0.8f;
                }
            } else {
                width *= 0.8f;
            }
        }

        // Square, unlike app views, whose height wraps their content.
        view.setLayoutParams(new ViewGroup.LayoutParams(width, width));
        view.setOnClickListener(this.clickListener);
        view.setId(pos);
        view.setScaleX(this.scale);
        view.setScaleY(this.scale);
        return view;
    }

    /**
     * Set once the first attempt to load the bean's mask files has run, whether or not they were
     * found.
     */
    public boolean masksLoaded = false;

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    /**
     * Empty until getItem first derives it from the mask, then reused for every icon this adapter
     * draws.
     */
    public Rect contentRect = new Rect();

    @Override
    public Point2F getHolder(int i) {
        if (itemBean != null && itemBean.getPositions().size() > i) {
            PointF pointF = (PointF) itemBean.getPositions().get(i);
            Point2F point = new Point2F();
            point.x = pointF.x;
            point.y = pointF.y;
            return point;
        }
        return (Point2F) this.fallbackItems.get(i);
    }

    /**
     * The item count follows the bean's positions. fallbackItems stays null and shapeMode stays
     * -1.
     */
    public ShapeAppAdapter(Context context, FreeStyleItemBean itemBean) {
        super(context);
        this.itemCount = itemBean.getPositions().size();
        this.itemBean = itemBean;
    }
}
