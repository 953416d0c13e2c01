package users.davidson.wochristian.heat.NewtonLawOfCooling_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

  /**
   * A class to contain the Launcher => Controller
   */
public class NewtonLawOfCoolingApplet extends LauncherApplet {

    //------------------------------------------------------------------------------
    // Begin: Setup
    //------------------------------------------------------------------------------
    static {
        // These run when the class loads, before init(), so the tools are never loaded.
        OSPRuntime.loadTranslatorTool = false;
        OSPRuntime.loadVideoTool = false;
        OSPRuntime.loadExportTool = false;
    }
    //------------------------------------------------------------------------------
    // End: Setup
    //------------------------------------------------------------------------------


    //------------------------------------------------------------------------------
    // Begin: Applet methods
    //------------------------------------------------------------------------------

  public void init() {
    super.init();
    // For the default templates
    String codeBaseStr = "users/sample/author/heat/";
    // Templates are searched at the applet root, under the code base URL, and relative to the
    // class path.
    ResourceLoader.addAppletSearchPath("/"+codeBaseStr);

    // For the default templates when defined with a specific URL
    ResourceLoader.addSearchPath(getCodeBase()+codeBaseStr);
    // Include a path relative to the class path
    ResourceLoader.addSearchPath(codeBaseStr);

    // Create an instance of the model, passing the parent frame if there is one
    if (getParentFrame() != null && getParentFrame() instanceof Frame) {
      // With a parent frame, the model is built under the "mainFrame" name and attached to that
      // frame.
      _model = new NewtonLawOfCooling("mainFrame", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      // Grab the view
      _view = _model._getView();
    } else {
      // Without a frame, the model is built with no name or frame.
      _model = new NewtonLawOfCooling(null, null, getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      // Grab the view
      _view = _model._getView();
    }
    // Called only after the model and view exist.
    _simulation.initEmersion();

  }


  /** Resets the simulation */
  public void _reset() {
  
    _model._reset();
    
  }

  /** Initializes the simulation */
  public void _initialize() {
  
    _model._initialize();
    
  }

  /**
   * Leaving the page shuts down the model through _onExit.
   */
  public void stop() {
    _model._onExit();
  }

    //------------------------------------------------------------------------------
    // End: Applet methods
    //------------------------------------------------------------------------------



}
