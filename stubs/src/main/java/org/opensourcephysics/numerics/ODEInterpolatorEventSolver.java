// Stand-in for the library's ODEInterpolatorEventSolver (the original library is not available
// here): advances an ODE by whole steps through the internal steps of its adaptive solver.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize;
  private int maximumInternalSteps = 10000;
  private boolean enableExceptions;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }
  public String getErrorMessage() { return errorMessage; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }
  public void setTolerances(double absoluteTolerance, double relativeTolerance) { solver.setTolerances(absoluteTolerance, relativeTolerance); }
  /** Steps end exactly at the step size, so there is nothing to interpolate */
  public void setBestInterpolation(boolean best) { }
  /** The first internal step is always the internal step size */
  public void setEstimateFirstStep(boolean estimate) { }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    reinitialize();
  }

  /** Restarts the adaptive stepping from the state as it stands */
  public void reinitialize() {
    solver.setInternalStepSize(stepSize);
    errorMessage = null;
  }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  /** Advances the state by exactly the step size; NaN when the internal steps run out */
  public double step() { return advance(stepSize, false); }

  /** Advances the state by one accepted internal step and returns its size */
  public double maxStep() { return advance(Double.POSITIVE_INFINITY, true); }

  private double advance(double length, boolean once) {
    double left = length;
    for (int i = 0; i < maximumInternalSteps; i++) {
      double done = solver.internalStep(left);
      if (done == left) return length;
      if (once && done > 0) return done;
      left -= done;
    }
    errorMessage = "The solver could not make a step of " + length + " within " + maximumInternalSteps + " internal steps at t = " + getIndependentVariableValue();
    if (enableExceptions) throw new IllegalStateException(errorMessage);
    return Double.NaN;
  }
}
