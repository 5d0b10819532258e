/*
 * One entry in the list of other apps, built from a JSON object. Logo, title, description and
 * category are required, and getString throws when any of them is missing.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherApp {

	private String logo;
	private String title;
	private String description;
	private String marketUrl;
	@SuppressWarnings("unused")
	private String category;
	
	public OtherApp(JSONObject object) throws JSONException {
		logo = object.getString("logo");
		title = object.getString("title");
		description = object.getString("description");
		// optString makes the market address optional; it is an empty string when the entry is
		// absent.
		marketUrl = object.optString("market_url");
		// Category is read, which makes it required, but no getter exposes it.
		category = object.getString("category");
	}

	public String getLogo() {
		return logo;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getMarketUrl() {
		return marketUrl;
	}
}
