/*
 * Holds a double split into a binary exponent and a mantissa, filled by decompose.
 */
package garvorio;

class DoubleParts {
  public int exponent = 0;
  public double mantissa = 0.0;
}
