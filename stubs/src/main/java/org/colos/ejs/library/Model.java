// Stand-in for the library's Model (the original library is not available here): the base of a
// model, which hands the run controls to its Simulation.
package org.colos.ejs.library;

import java.awt.Window;

import org.opensourcephysics.display.Trail;
import org.opensourcephysics.tools.ToolForData;

public abstract class Model {
  public String[] __theArguments;
  public LauncherApplet __theApplet;
  protected final Tools _tools = new Tools();

  /** The model's tools */
  public class Tools {
    /** Opens the data tool set by ToolForData.setTool on the trails' data */
    public void showDataTool(Trail... trails) { ToolForData.getTool().showDataTool(_getView().owner, trails); }
  }

  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract int _getPreferredStepsPerDisplay();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public void _play() { _getSimulation().play(); }
  public void _pause() { _getSimulation().pause(); }
  public void _step() { _getSimulation().step(); }
  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }

  /** Stops the run, disposes the windows of the simulation and frees the model's memory */
  public void _onExit() {
    _getSimulation().pause();
    for (String name : _getSimulation().getWindowsList()) ((Window) _getView().getElement(name).object).dispose();
    _freeMemory();
  }

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
}
