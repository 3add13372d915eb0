package unnamed;

import android.os.Bundle;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.NodeBean;


import java.util.function.Consumer;

/**
 * One Consumer class serving four unrelated callbacks. kind picks the branch and fixes how target
 * and the accepted value are cast, so a mismatched pair throws ClassCastException. Kind 0 (the wallpaper
 * picker's BottomActionBar tab selection) is out: nothing creates it, and BottomActionBar/BottomTab are not
 * in the sources.
 */
public final class SwitchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ((Releasable2) obj).onSaveInstanceState((Bundle) target);
                return;
            case 2:
                IconDecoratorPresenter presenter = (IconDecoratorPresenter) target;
                NodeBean bean = (NodeBean) obj;
                // Assumes getResources() returns an IconMarkBean. The preview URL is copied onto
                // it before wrapping, so the added option carries it.
                IconMarkBean iconMarkBean = (IconMarkBean) bean.getResources();
                iconMarkBean.previewUrl = bean.getPreview();
                IconDecOption option = new IconDecOption(bean.getName(), iconMarkBean);
                option.setPrimeTag(true);
                presenter.iconOptions.add(option);
                return;
            // Any kind other than 0, 1 or 2 lands here: target must be an IntSet and every
            // accepted value an Integer.
            default:
                IntSet selection = (IntSet) target;
                selection.add((Integer) obj);
                return;
        }
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            case 2:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
