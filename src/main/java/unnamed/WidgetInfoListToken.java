package unnamed;

import com.google.gson.reflect.TypeToken;
import com.welrovan.lib.theme.widget.model.WidgetApplyInfo;

import java.util.List;

/**
 * The type of a theme's widget list (widget_cfgs in icon_color_adapter.json), kept at runtime
 * for Gson by subclassing.
 */
class WidgetInfoListToken extends TypeToken<List<WidgetApplyInfo>> {
  public WidgetInfoListToken() {}
}
