/*
 * Ad SDK provider that also hands out a ProvidedResource on request.
 */
package unnamed;

public interface ResourceSource extends AdSdkProvider {
  ProvidedResource getResource();
}
