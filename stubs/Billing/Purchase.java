// Stand-in for the Purchase of Google's in-app billing sample: only the SKU.
package Billing;

public class Purchase {

	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
