package unnamed;

/**
 * An owned item: its sku and item type.
 */
public class Purchase {

    /**
     * Both fields are fixed at construction, and neither is checked for null.
     */
    final String itemType;
    final String sku;

    public Purchase(String itemType, String sku) {
        this.itemType = itemType;
        this.sku = sku;
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }
}
