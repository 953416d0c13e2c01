// Stand-in for the library's ToolForData (the original library is not available here): the data
// tool in use.
package org.opensourcephysics.tools;

import java.awt.Window;

import org.opensourcephysics.display.Trail;

public abstract class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData _tool) { tool = _tool; }
  public static ToolForData getTool() { return tool; }

  /** Opens the tool on the trails' data, in a window owned by owner */
  public abstract void showDataTool(Window owner, Trail... trails);
}
