// Stand-in for the Inventory of Google's in-app billing sample: the SKUs the stand-in billing counts as owned.
package Billing;

import java.util.Set;

public class Inventory {

	private final Set<String> ownedSkus;

	Inventory(Set<String> ownedSkus) {
		this.ownedSkus = Set.copyOf(ownedSkus);
	}

	public boolean hasPurchase(String sku) {
		return ownedSkus.contains(sku);
	}
}
