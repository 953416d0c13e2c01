// Stand-in for the library's EJSODE (the original library is not available here): an ODE of a
// model with its own solver.
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
  void initializeSolver();
  ODEInterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
}
