package unnamed;

/**
 * Builds one ProductItem of a product-details query. kind is the builder variant the callers
 * construct (1: a product of a query).
 */
public final class ProductParams {
    public final int kind;
    public String productId;
    public String productType;

    public ProductParams(int kind) {
        this.kind = kind;
    }

    public ProductItem build() {
        return new ProductItem(productId, productType);
    }
}
