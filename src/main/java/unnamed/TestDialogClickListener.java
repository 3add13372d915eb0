/*
 * Click listener that shows a test dialog on the given activity, chosen by a type fixed at
 * construction. It builds a Material alert dialog or a SimpleDialog, each with a fixed title and
 * message.
 */
package unnamed;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.setting.TestActivity;

/**
 * Click listeners for dialog test buttons.
 * type=0: MaterialAlertDialogBuilder
 * other types: SimpleDialog
 */
public final class TestDialogClickListener implements View.OnClickListener {
   public final int type;
   public final TestActivity activity;

   /**
    * Any type other than 0 leads to the SimpleDialog branch.
    */
   public TestDialogClickListener(TestActivity activityIn, int typeIn) {
      type = typeIn;
      activity = activityIn;
   }

   @Override
   public final void onClick(View v) {
      switch(type) {
         case 0:
            (new MaterialAlertDialogBuilder(activity)).setTitle("测试").setMessage("This is test MD message!!").show();
            break;
         default:
            SimpleDialog simpleDialog = new SimpleDialog(activity);
            simpleDialog.setTitle("测试");
            simpleDialog.setMessage("This is test message!!");
            simpleDialog.show();
            break;
      }
   }
}
