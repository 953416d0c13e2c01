// Stand-in for the library's ODESolverInterpolator (the original library is not available here):
// an adaptive solver that advances its ODE's state one internal step at a time.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();
  double getInternalStepSize();
  void setInternalStepSize(double stepSize);
  void setTolerances(double absoluteTolerance, double relativeTolerance);

  /**
   * Tries one internal step, no longer than max, from the ODE's state. An accepted step advances
   * the state and returns its size; a rejected one returns 0. Either way the internal step size
   * adapts to the error.
   */
  double internalStep(double max);
}
