// Stand-in for the library's OSPRuntime (the original library is not available here): the
// program's look and feel and the tools it loads.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadExportTool = true;

  /** Sets the look and feel, by the name of an installed one (any case) or by class name, with or without decorated windows */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) name = info.getClassName();
    }
    try { UIManager.setLookAndFeel(name); }
    catch (Exception ex) { System.err.println("Look and feel not found: " + name); }
  }

  /** Whether the program runs inside a launcher: not here */
  public static boolean isLauncherMode() { return false; }
}
