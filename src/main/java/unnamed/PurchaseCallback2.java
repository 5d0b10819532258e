package unnamed;

/**
 * Receives SKU details and purchases in one delivery after loading.
 */
public interface PurchaseCallback2 {

	/**
	 * Delivers the result of loading the SKUs and their purchases.
	 * 
	 * @param result
	 *            status of the call.
	 * @param inventory
	 *            the loaded SKU details and purchases.
	 */
	public void onPurchasesLoaded(BillingResult result, SkuInventory inventory);
}
