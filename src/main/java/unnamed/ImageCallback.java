package unnamed;

/**
 * Told whether an image reached its view.
 */
public interface ImageCallback {
	/**
	 * Reports the outcome of one image load into its view.
	 */
	void onSuccess();

	void onError();
}
