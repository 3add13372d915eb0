/*
 * Target-date section with a count-down tab and a count-up tab. The constructor records the
 * current year and calls setSelected(true), which paints the chosen tab, sets a default date of
 * December 31 (count-down) or January 1 (count-up), and shows it as yyyy-MM-dd. Once a
 * TargetSelectedListener is set, later setSelected and giveDate calls write the date and the
 * countDown flag into the listener's WidgetEditConfig and post it through the presenter's data
 * event. Tab clicks go to TargetDateClickListener kinds 0 and 1, and container clicks go to a
 * ClickListener.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;

import java.util.Calendar;

import unnamed.ClickListener;
import unnamed.StringUtils;
import unnamed.TaggedHolder;
import unnamed.TargetDateClickListener;
import unnamed.TargetSelectedListener;
import unnamed.ViewUtils4;
import unnamed.WidgetEditConfig;
import unnamed.WidgetSectionBinder;

public class TargetDateView extends SectionView {
    public final TextView dateView;
    public final TextView countDownView;
    public final TextView countUpView;
    /**
     * Taken once from the device calendar, so the default dates keep that year for the life of the
     * view.
     */
    public final int year;
    /**
     * Zero-based Calendar month (0 is January), which is why formatting adds one.
     */
    public int month;
    public int day;
    /**
     * Changed only by setIsCountDownSelected; setSelected neither reads it nor updates it.
     */
    public boolean countDownSelected = true;
    public TargetSelectedListener targetSelectedListener;

    public TargetDateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 填充布局
        LayoutInflater.from(context).inflate(R.layout.edititem_target, this, true);

        // 初始化视图组件
        dateView = findViewById(R.id.tv_date);
        ImageView iconView = findViewById(R.id.iv_date);
        LinearLayout container = findViewById(R.id.ll_date);
        countDownView = findViewById(R.id.count_down_tv);
        countUpView = findViewById(R.id.count_up_tv);

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);

        // Runs while targetSelectedListener is still null, so it only paints the tabs and shows
        // the default date without touching any config.
        setSelected(countDownSelected);

        countDownView.setOnClickListener(new TargetDateClickListener(this, 0));
        countUpView.setOnClickListener(new TargetDateClickListener(this,1));
        container.setOnClickListener(new ClickListener(24, this, context));
    }
    public void setDate(String date) {
        // Expects yyyyMMdd, so yyyy1231 shows as yyyy-12-31; an empty string leaves the text as it
        // was, and a non-empty string shorter than 8 makes substring throw
        // StringIndexOutOfBoundsException.
        if (!date.equals("")){
            String year = date.substring(0, 4);
            String month = date.substring(4, 6);
            String day = date.substring(6, 8);
            String formatDate = year + "-" + month + "-" + day;
            dateView.setText(formatDate);
        }
    }

    /** Makes the count-down tab (true) or the count-up tab the picked one, which the date dialog's limits follow. */
    public void setIsCountDownSelected(Boolean isSelected) {
        countDownSelected = isSelected;
    }



    /**
     * Overrides View.setSelected without calling super, so it does not change the view's selected
     * state; it repaints both tabs and resets the default date instead.
     */
    @Override
    public void setSelected(boolean selected) {

        GradientDrawable shapeDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.date_left_round_selected);
        // The shape is rasterized at countDownView's layout width and height, which must be
        // positive pixel sizes because createBitmap rejects values such as MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2).
        int width = countDownView.getLayoutParams().width;
        int height = countDownView.getLayoutParams().height;
        // --- 将 GradientDrawable 转换为 Bitmap ---
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        shapeDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        shapeDrawable.draw(canvas);
        if (selected){
            countUpView.setBackground(null);
            countDownView.setBackground(new BitmapDrawable(bitmap));
            countDownView.setTextColor(Color.BLACK);
            countUpView.setTextColor(0xFF999999);
        }else {
            countDownView.setBackground(null);
            // Scaling x by -1 mirrors the bitmap across x = 0, and translating by its width brings
            // it back into 0..width, so the count-up tab gets the same shape flipped horizontally.
            Matrix matrix = new Matrix();
            matrix.setScale(-1, 1);
            matrix.postTranslate(bitmap.getWidth(), 0);
            Bitmap bitmap1 = Bitmap.createBitmap(
                    bitmap,
                    0, 0,  // X, Y 起点
                    bitmap.getWidth(), bitmap.getHeight(),  // 宽高
                    matrix, true
            );
            Drawable shapeDrawable1 = new BitmapDrawable(bitmap1);
            countUpView.setBackground(shapeDrawable1);

            countDownView.setTextColor(0xFF999999);
            countUpView.setTextColor(Color.BLACK);
        }


        // Default targets: December 31 for count-down and January 1 for count-up, both in the year
        // taken at construction.
        if (selected){
            month = Calendar.DECEMBER;
            day = 31;
        }else{
            month = 0;
            day = 1;
        }
        String strMonth;
        // Because month is zero-based, December is 11, which is not below 9 and gives "" + 12 =
        // "12", while January is 0 and gives "0" + 1 = "01".
        if (month < 9) {
            strMonth = "0" + (month + 1);
        } else {
            strMonth = "" + (month + 1);
        }

        String strDay;
        if (day < 10) {
            strDay = StringUtils.withPrefix(day, "0");
        } else {
            strDay = ViewUtils4.concatIntString(day, "");
        }
        // strMonth is a String, so year is concatenated rather than added, giving the year
        // followed by "12" and the day string.
        setDate(year  + strMonth + strDay);
        // With a listener set, giveDate posts the config once with the new date, then countDown is
        // written and the config is posted a second time.
        if (targetSelectedListener != null) {
            giveDate(year + strMonth + strDay);
            // The listener must be a TaggedHolder whose primary is a WidgetEditConfig and whose
            // secondary is a WidgetSectionBinder; any other implementation fails here with
            // ClassCastException.
            TaggedHolder holder1 = (TaggedHolder) this.targetSelectedListener;
            WidgetEditConfig config1 = (WidgetEditConfig) holder1.primary;
            config1.countDown = selected;
            ((WidgetSectionBinder) holder1.secondary).presenter.getDataEvent().setValue(config1);
        }


    }

    /** Puts the yyyyMMdd date into the edited config and on to the page, once a listener is set. */
    public void giveDate(String date) {
        if (targetSelectedListener != null) {
            TaggedHolder holder = (TaggedHolder) targetSelectedListener;
            WidgetEditConfig config = (WidgetEditConfig) holder.primary;
            config.targetDate = date;
            ((WidgetSectionBinder) holder.secondary).presenter.getDataEvent().setValue(config);
        }
    }

    public void setTargetSelectedListener(TargetSelectedListener targetSelectedListener) {
        this.targetSelectedListener = targetSelectedListener;
    }



}
