/*
 * Implements ViewStateSource by holding the ViewStateDelegate given to the constructor.
 */
package unnamed;

public final class ProxyHolder implements ViewStateSource {
  public final ViewStateDelegate delegate;

  public ProxyHolder(ViewStateDelegate d) {
    delegate = d;
  }

}
