// Stand-in for the library's ExternalAppsHandler (the original library is not available here): it
// links a model to outside applications, and none is connected in this program.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  /** Resets the initial conditions of the connected applications: there are none */
  public void resetIC() { }
}
