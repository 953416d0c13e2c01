// Stand-in for the library's LauncherApplet (the original library is not available here): an
// applet that shows a model's main window inside itself.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame the applet sits in, or null */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Moves the window's content into the applet; that window is never shown */
  public void captureWindow(Model model, String name) {
    model._getView().captureWindow(name);
    setContentPane((Container) model._getView().getComponent(name));
  }
}
