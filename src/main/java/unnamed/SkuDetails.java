/*
 * Product details parsed from a JSON string and kept with the SKU and the raw text. Each field
 * uses optString, so a missing key gives an empty string, while text that is not valid JSON makes
 * the constructor throw.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
	
	String sku;
	
	String json;

	String productId;

	String type;

	String price;

	String title;
	
	String description;
	
	public SkuDetails(String sku, String json) throws JSONException {
		this.sku = sku;
		this.json = json;
		JSONObject o = new JSONObject(this.json);
		// productId is the key SkuInventory files these details under.
		productId = o.optString("productId");
		type = o.optString("type");
		price = o.optString("price");
		title = o.optString("title");
		description = o.optString("description");
	}

	public String getProductId() {
		return productId;
	}
	
	@Override
	public String toString() {
		return "SkuDetails:" + json;
	}
}
