/* Stand-in for the Google Play Billing library's QueryProductDetailsParams, which cannot be had here:
 * what a product-details query (ns.Y) is handed. Built by MultiTypeHolder2 kind 17 (the params
 * builder) from its product list. */
package unnamed;

import java.util.List;

/** The products of one product-details query (ProductItem entries, all of one product type). */
public final class ProductQueryParams {
    public final List productList;

    public ProductQueryParams(List productList) {
        this.productList = productList;
    }
}
