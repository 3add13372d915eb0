package unnamed;

import com.lib.request.Request;

import java.util.ArrayList;

/**
 * The icon-pack section's online config list (IconPackSectionController2.createView): fresh and
 * cached lists both go to postOptionUpdate; a failed request leaves the preset options as they are.
 */
public final class IconConfigCallBack implements Request.Callback {
    public final IconPackSectionController2 controller;

    public IconConfigCallBack(IconPackSectionController2 controller) {
        this.controller = controller;
    }

    @Override
    public void onNodes(ArrayList nodes) {
        IconPackSectionController2.postOptionUpdate(controller, nodes);
    }

    @Override
    public void onCachedNodes(ArrayList nodes) {
        IconPackSectionController2.postOptionUpdate(controller, nodes);
    }

    @Override
    public void onRawResponse(String response) {
    }

    @Override
    public void onError(Throwable error) {
    }
}
