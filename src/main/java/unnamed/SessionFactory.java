/*
 * Creates a ScheduledLayerListener for each request and layer; the constructor ignores its string
 * and stores only the provider.
 */
package unnamed;

public final class SessionFactory implements RequestFactory {
  public final ValueProvider name;

  public SessionFactory(String str, ListProvider boolValue) {
    name = boolValue;
  }

  @Override
  public final NamedMerger create(ActionTarget request, LottieComposition response, BaseLayer layer) {
    return new ScheduledLayerListener(request, layer, this);
  }
}
