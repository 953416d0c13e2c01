// Stand-in for the library's ODE (the original library is not available here): a system of
// ordinary differential equations with its own state array.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
