package unnamed;

/**
 * A prompt whose positive button runs DialogClickListener2 kind 0: the dialog's owner acts on the
 * confirmation.
 */
public interface ConfirmPrompt {
    void onConfirmed();
}
