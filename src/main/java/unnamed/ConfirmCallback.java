package unnamed;

/**
 * Told whether the user confirmed or cancelled a dialog.
 */
public interface ConfirmCallback {
    /**
     * Called on confirmation; onCancel covers the other outcome.
     */
    void onConfirm();

    void onCancel();
}
