/*
 * Looks up once, at class load, reflective handles to a View's mAttachInfo field and to that
 * class's mStableInsets and mContentInsets fields, and makes each accessible. If any lookup fails,
 * reflectionReady is false; fields found before the failure stay set and the rest stay null, so
 * callers must check reflectionReady before using any of them.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Field;

public abstract class ViewInsetsReflection {
    public static final boolean reflectionReady;
    public static final Field viewAttachInfoField;
    public static final Field stableInsetsField;
    public static final Field contentInsetsField;

    static {
        boolean reflectionReadyFlag = true;
        Field localViewAttachInfoField = null;
        Field localStableInsetsField = null;
        Field localContentInsetsField = null;

        try {
            localViewAttachInfoField = View.class.getDeclaredField("mAttachInfo");
            localViewAttachInfoField.setAccessible(true);
            Class<?> attachInfoClass = Class.forName("android.view.View$AttachInfo");
            localStableInsetsField = attachInfoClass.getDeclaredField("mStableInsets");
            localStableInsetsField.setAccessible(true);
            localContentInsetsField = attachInfoClass.getDeclaredField("mContentInsets");
            localContentInsetsField.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            reflectionReadyFlag = false;
            e.getMessage();
        }

        reflectionReady = reflectionReadyFlag;
        viewAttachInfoField = localViewAttachInfoField;
        stableInsetsField = localStableInsetsField;
        contentInsetsField = localContentInsetsField;
    }
}
