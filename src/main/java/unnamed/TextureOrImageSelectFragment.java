package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;

/**
 * Picks an image from the device and saves it under icon_studio/&lt;selectType&gt;/ of the external
 * files dir (where DecorationAdapter reads saved textures and decorations); the listener gets the
 * saved file as a DecorationItem.
 */
public class TextureOrImageSelectFragment extends DialogFragment {
    /** "texture" or "decoration": the icon_studio folder the picked image goes to. */
    public String selectType = "texture";
    public Function1<? super DecorationItem, ?> listener;
    private ActivityResultLauncher<String> picker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> picker.launch("image/*"))
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog stays open until the picker returns, so its result still has a live fragment.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> picker.launch("image/*"));
        }
    }

    private void onPicked(Uri uri) {
        if (uri == null) {
            return;
        }
        Context context = requireContext();
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "icon_studio/" + selectType);
        dir.mkdirs();
        String name = selectType + "_" + System.currentTimeMillis() + ".png";
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(new File(dir, name))) {
            if (in == null) {
                return;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            new File(dir, name).delete();
            return;
        }
        if (listener != null) {
            listener.invoke(new DecorationItem(name, 0));
        }
        dismissAllowingStateLoss();
    }
}
