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
		List<String> pid = new ArrayList<String>();
		for (Purchase p : purchaseMap.values()) {
			if (p.getItemType().equals(itemType))
				pid.add(p.getSku());
		}
		return pid;
	}

	void putSkuDetails(SkuDetails skD) {
		// Keyed by the productId parsed from the JSON, not by the constructor's sku argument.
		skuDetailsMap.put(skD.getProductId(), skD);
	}

	void putPurchase(Purchase pr) {
		purchaseMap.put(pr.getSku(), pr);
	}

}
