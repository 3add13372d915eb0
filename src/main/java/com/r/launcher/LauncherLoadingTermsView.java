/*
 * A terms screen layout. Once inflated, it looks up its child views and turns the privacy-policy
 * and terms-of-service phrases inside the header text into clickable, white, underlined links. It
 * also wires the go and exit views to click listeners. The hosting context must be an Activity.
 * setBrother hides a companion view and keeps a reference to it.
 */
package com.r.launcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.r.launcher.cool.R;

import unnamed.SwitchClickListener;
import unnamed.HelpLinkSpan;
import unnamed.ClickDispatcher3;
import unnamed.Utilities;

public class LauncherLoadingTermsView extends ConstraintLayout {

    public final Activity activity;
    public View logoView;
    public View goButtonView;
    public TextView detailTv;
    public TextView exitTv;
    public ImageView backgroundPreview;
    public View brotherView;

    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherLoadingTermsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Throws ClassCastException unless the view is inflated with an Activity context.
        this.activity = (Activity) context;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        logoView = findViewById(R.id.terms_logo);
        goButtonView = findViewById(R.id.terms_go);
        TextView titleTv = (TextView) findViewById(R.id.terms_title);
        detailTv = (TextView) findViewById(R.id.terms_detail);
        exitTv = (TextView) findViewById(R.id.terms_exit);
        backgroundPreview = (ImageView) findViewById(R.id.background_preview);
        // Underline is added to the existing paint flags, which are kept.
        exitTv.getPaint().setFlags(exitTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (backgroundPreview != null) {
            boolean atLeastS = Utilities.isAndroid12OrLater;
        }

        // Each listener is given this view so it can act on it when clicked.
        goButtonView.setOnClickListener(new SwitchClickListener(this, 1));
        String privacyPolicy = getResources().getString(R.string.privacy_policy);
        String termsOfService = getResources().getString(R.string.teams_service);
        String termsStrs = getResources().getString(R.string.teams_service_header);
        SpannableStringBuilder builder = new SpannableStringBuilder(termsStrs);
        //获取隐私协议文字在字符串中的索引值
        int privacy_start_index = termsStrs.indexOf(privacyPolicy);
        // If the header lacks the phrase, indexOf gives -1 and setSpan throws. The header string,
        // in every translation, must therefore contain both phrase strings exactly.
        int privacy_end_index = privacy_start_index + privacyPolicy.length();
        //对部分文字设置点击事件
        builder.setSpan(new HelpLinkSpan(this, 0), privacy_start_index, privacy_end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字的前景色
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), privacy_start_index, privacy_end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置UnderlineSpan为了显示下划线
        builder.setSpan(new UnderlineSpan(), privacy_start_index, privacy_end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //用户协议在字符串中的索引值
        int service_start_index = termsStrs.indexOf(termsOfService);
        int service_end_index = service_start_index + termsOfService.length();
        //对用户协议设置点击事件
        builder.setSpan(new HelpLinkSpan(this, 1), service_start_index, service_end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字的前景色
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), service_start_index, service_end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置UnderlineSpan为了显示下划线
        builder.setSpan(new UnderlineSpan(), service_start_index, service_end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the clickable spans would not reach their handlers.
        detailTv.setMovementMethod(LinkMovementMethod.getInstance());
        detailTv.setText(builder);
        exitTv.setOnClickListener(new ClickDispatcher3(this, 15));
    }

    /**
     * Hides the given view immediately; passing null throws.
     */
    public void setBrother(View brother) {
        brotherView = brother;
        brother.setVisibility(View.GONE);
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // Ignores every requested value and applies zero padding on all four sides.
        super.setPadding(0, 0, 0, 0);
    }
}
