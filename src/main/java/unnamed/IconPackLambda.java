/*
 * Provides the composable pieces of the icon selection screen through one Function2 class, where
 * the mode fixed at construction chooses which piece invoke renders. Modes 0 and 1 delegate to the
 * activity's compose functions. Mode 2 lays out a scaffold whose slots are further instances in
 * modes 3 and 4 plus an IconSelectContent, with a transparent color resolved. Mode 3 shows the
 * title. Any other mode runs an effect with a remembered ActivityCallback. The first argument must
 * be the composer and the second the boxed changed-flags Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.welrovan.editlib.ChangeIconSelectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconPackLambda implements Function2 {
  public final int mode;

  public final ChangeIconSelectActivity activity;
  
  public IconPackLambda(ChangeIconSelectActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
  }
  
  @Override
  public final Object invoke(Object object1, Object object2) {
    switch(this.mode) {
      case 0:
        return ChangeIconSelectActivity.composeIconSelectScreen(this.activity, (Composer)object1, (Integer)object2);
      case 1:
        return ChangeIconSelectActivity.composeEditInfoTheme(this.activity, (Composer)object1, (Integer)object2);
      case 2:
        // Nothing changed and the composer may skip this group
        if ((((Integer)object2).intValue() & 0x3) == 2 && ((ComposerImpl)object1).getSkipping()) {
          ((ComposerImpl)object1).skipToGroupEnd();
          return Unit.INSTANCE;
        } 
        // The nested lambdas are fresh instances on each call and share this activity.
        ScaffoldKt.ScaffoldLayout(ComposableLambdaFactory.composableLambda(-1952789558, new IconPackLambda(this.activity, 3), (Composer)object1), null, ComposableLambdaFactory.composableLambda(-1304196788, new IconPackLambda(this.activity, 4), (Composer)object1), ComposableLambdaFactory.composableLambda(-890465867, new IconSelectContent(this.activity, 1), (Composer)object1), 0.0F, null, WidgetUtils2.resolveColors(PackedColor.Transparent, (Composer)object1), (Composer)object1, 3462, 178);
        return Unit.INSTANCE;
      case 3:
        if ((((Integer)object2).intValue() & 0x3) == 2 && ((ComposerImpl)object1).getSkipping()) {
          ((ComposerImpl)object1).skipToGroupEnd();
          return Unit.INSTANCE;
        } 
        ((ComposerImpl)object1).startGroup(269945572);
        // Shows the activity's icon pack title, or the pref_icon_theme_title string when the title
        // is empty. The group around this conditional lookup keeps the composer's slot structure
        // the same whether or not the lookup runs.
        String str = this.activity.getIconPackTitle();
        object2 = str;
        if (str.length() == 0)
          object2 = ScaleFactorUtils.stringResource(com.r.launcher.cool.R.string.pref_icon_theme_title, (ComposerImpl)object1); 
        ((ComposerImpl)object1).endGroup(false);
        ComposeHelper.ThemedTextField((String)object2, null, ((TextStyles)((ComposerImpl)object1).consume(ColorUtils.localContentStyle)).titleStyle, 0L, 0L, 0L, 0, false, 1, 0, null, (ComposerImpl)object1, 0, 3072, 122874);
        return Unit.INSTANCE;
      default:
        if ((((Integer)object2).intValue() & 0x3) == 2 && ((ComposerImpl)object1).getSkipping()) {
          ((ComposerImpl)object1).skipToGroupEnd();
          return Unit.INSTANCE;
        } 
        // The callback is rebuilt only when the activity has changed or the slot still holds
        // DefaultHolder.ZERO. Otherwise the remembered instance is reused across recompositions.
        boolean changed = ((ComposerImpl)object1).changed(this.activity);
        object2 = ((ComposerImpl)object1).rememberedValue();
        if (changed || object2 == DefaultHolder.ZERO) {
          object2 = new ActivityCallback(this.activity, 0);
          ((ComposerImpl)object1).updateRememberedValue(object2);
        } 
        RectConverter.runEffect((Function0)object2, null, false, null, ActivityUtils2.iconContent, (ComposerImpl)object1, 196608, 30);
        return Unit.INSTANCE;
    } 
  }
}
