package unnamed;

/**
 * Receives SKU details and purchases in one delivery after loading.
 */
public interface InventoryQueryCallback {

	/**
	 * Delivers the result of loading the SKUs and their purchases.
	 * 
	 * @param result
	 *            status of the call.
	 * @param inventory
	 *            the loaded SKU details and purchases.
	 */
	public void onInventoryQueried(BillingResult result, SkuInventory inventory);
}
