package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Picks an image. The input is the intent to start, or the mime type to pick (null for any
 * image). Mode 2 hands back the whole ActivityResult; the other modes the picked Uri, or null when
 * the pick was cancelled.
 */
public final class PickImageContract extends ActivityResultContract<Object, Object> {
    public final int mode;

    public PickImageContract(int mode) {
        this.mode = mode;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (input instanceof Intent) {
            return (Intent) input;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(input instanceof String ? (String) input : "image/*");
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (mode == 2) {
            return new ActivityResult(resultCode, intent);
        }
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
