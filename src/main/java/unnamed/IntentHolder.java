package unnamed;

import android.content.Intent;

/**
 * IntentHolder - изменяемая ссылка на Intent.
 */
public final class IntentHolder {
    
    /**
     * The field is mutable and unsynchronized, and it stays null until assigned.
     */
    public Intent intent;
}
