/*
 * Adds to ViewListener one method that maps an AdRequest2 to an AdResult.
 */
package unnamed;

public interface AdLoader2 extends ViewListener {
    AdResult transform(AdRequest2 adRequest);
}
