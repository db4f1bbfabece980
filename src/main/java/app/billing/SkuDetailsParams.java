/*
 * Plain mutable pair of a SKU type and a SKU list.
 */
package app.billing;

import java.util.List;

public class SkuDetailsParams {
    public String skuType;
    public List<String> skuList;
}
