/*
 * Reacts to a compound button's checked change by writing into the owner fragment's config and
 * then calling MainActivity.refresh with the fragment's context; the kind given at construction
 * picks which config value changes.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.galnerel.edit.studio.MainActivity;

public final class CompoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final GlossyEditFragment owner;

    public final int kind;

    public CompoundToggleListener(final GlossyEditFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, final boolean isChecked) {
        // Kind 0 toggles the enabled flag; every other kind toggles one bit of the target.
        switch (this.kind) {
            default: {
                final GlossyEditFragment settings = this.owner;

                // Sets or clears only bit 256, since -257 is its complement; e.g. a target of
                // 0x301 becomes 0x201 when unchecked and stays 0x301 when checked.
                settings.getConfig().setTarget(isChecked
                        ? settings.getConfig().getTarget() | 256
                        : settings.getConfig().getTarget() & -257);

                final Context context = settings.requireContext();

                MainActivity.refresh(context);
                break;
            }
            case 0: {
                final GlossyEditFragment settings = this.owner;

                settings.getConfig().setEnabled(isChecked);

                final Context context = settings.requireContext();

                MainActivity.refresh(context);
                break;
            }
        }
    }
}
