/*
 * One-method interface that maps a double to a double, so it can be written as a lambda.
 */
package unnamed;

public interface DoubleTransform {
  double transform(double input);
}
