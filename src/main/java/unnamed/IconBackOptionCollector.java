/*
 * Consumer that turns one NodeBean into a prime-tagged IconBackOption and appends it to the target
 * manager's options list. The bean's resources must be an IconMarkBean or the cast fails. The
 * preview URL is copied onto those resources before the option is built.
 */
package unnamed;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.lib.request.NodeBean;


import java.util.function.Consumer;

public final class IconBackOptionCollector implements Consumer {
    public final IconBackManager target;

    public IconBackOptionCollector(IconBackManager target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        NodeBean nodeBean = (NodeBean) obj;
        IconMarkBean resources = (IconMarkBean) nodeBean.getResources();
        resources.previewUrl = nodeBean.getPreview();
        IconBackOption iconDecOption = new IconBackOption(nodeBean.getName(), resources);
        iconDecOption.setPrimeTag(true);
        target.options.add(iconDecOption);
    }

    /**
     * Only delegates to the interface default.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
