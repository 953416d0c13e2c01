// Stand-in for the library's CashKarp45 (the original library is not available here): the
// embedded Runge-Kutta 4(5) pair of Cash and Karp, with adaptive step size control.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Each internal step evaluates six stage rates and scales the fourth-to-fifth-order difference by
 * the tolerances. It then multiplies the step size by a factor from 0.1 to 5, and copies the
 * fifth-order result into the array getState returns only when that error is at most 1; a NaN
 * error rejects the step.
 */
public class CashKarp45 implements ODESolverInterpolator {
  private static final double[][] A = {
    {},
    { 1.0 / 5.0 },
    { 3.0 / 40.0, 9.0 / 40.0 },
    { 3.0 / 10.0, -9.0 / 10.0, 6.0 / 5.0 },
    { -11.0 / 54.0, 5.0 / 2.0, -70.0 / 27.0, 35.0 / 27.0 },
    { 1631.0 / 55296.0, 175.0 / 512.0, 575.0 / 13824.0, 44275.0 / 110592.0, 253.0 / 4096.0 } };
  private static final double[] B5 = { 37.0 / 378.0, 0, 250.0 / 621.0, 125.0 / 594.0, 0, 512.0 / 1771.0 };
  private static final double[] B4 = { 2825.0 / 27648.0, 0, 18575.0 / 48384.0, 13525.0 / 55296.0, 277.0 / 14336.0, 1.0 / 4.0 };

  private final ODE ode;
  private final double[][] rates;
  private final double[] next;
  private double stepSize = 0.1, absoluteTolerance = 1e-6, relativeTolerance = 1e-6;

  public CashKarp45(ODE ode) {
    this.ode = ode;
    int n = ode.getState().length;
    rates = new double[6][n];
    next = new double[n];
  }

  public ODE getODE() { return ode; }
  public double getInternalStepSize() { return stepSize; }
  public void setInternalStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setTolerances(double absoluteTolerance, double relativeTolerance) {
    this.absoluteTolerance = absoluteTolerance;
    this.relativeTolerance = relativeTolerance;
  }

  public double internalStep(double max) {
    double[] state = ode.getState();
    double h = Math.min(stepSize, max), error = 0;
    ode.getRate(state, rates[0]);
    for (int s = 1; s < 6; s++) {
      for (int i = 0; i < state.length; i++) {
        double sum = 0;
        for (int j = 0; j < s; j++) sum += A[s][j] * rates[j][i];
        next[i] = state[i] + h * sum;
      }
      ode.getRate(next, rates[s]);
    }
    for (int i = 0; i < state.length; i++) {
      double fifth = 0, difference = 0;
      for (int s = 0; s < 6; s++) {
        fifth += B5[s] * rates[s][i];
        difference += (B5[s] - B4[s]) * rates[s][i];
      }
      next[i] = state[i] + h * fifth;
      error = Math.max(error, Math.abs(h * difference) / (absoluteTolerance + relativeTolerance * Math.abs(state[i])));
    }
    stepSize = h * (error == 0 ? 5 : Math.min(5, Math.max(0.1, 0.9 * Math.pow(error, -0.2))));
    if (!(error <= 1)) return 0;
    System.arraycopy(next, 0, state, 0, state.length);
    return h;
  }
}
