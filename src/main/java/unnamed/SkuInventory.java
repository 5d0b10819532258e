package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds SKU details and purchases, each keyed by SKU; a later entry with the same SKU replaces the
 * earlier one.
 */
public class SkuInventory {

	Map<String, SkuDetails> skuDetailsMap = new HashMap<String, SkuDetails>();

	Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

	SkuInventory() {

	}

	/**
	 * Get purchase details for the provided SKU.
	 * 
	 * @param sku
	 *            product SKU.
	 * @return purchase for provided SKU or null
	 */
	public Purchase getPurchase(String sku) {
		return purchaseMap.get(sku);
	}

	/**
	 * Get the SKUs of all purchases of the given item type.
	 * 
	 * @param itemType
	 * @return corresponding list of SKUs
	 */
	List<String> getSkusOfType(String itemType) {
		// Returns an empty list when no purchase matches; order follows the map's iteration order.
		List<String> skus = new ArrayList<String>();
		for (Purchase p : purchaseMap.values()) {
			if (p.getItemType().equals(itemType))
				skus.add(p.getSku());
		}
		return skus;
	}

	void putSkuDetails(SkuDetails skuDetails) {
		// Keyed by the productId parsed from the JSON, not by the constructor's sku argument.
		skuDetailsMap.put(skuDetails.getProductId(), skuDetails);
	}

	void putPurchase(Purchase purchase) {
		purchaseMap.put(purchase.getSku(), purchase);
	}

}
