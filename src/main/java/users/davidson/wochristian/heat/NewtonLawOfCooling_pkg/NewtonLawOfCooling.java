package users.davidson.wochristian.heat.NewtonLawOfCooling_pkg;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

  /**
   * A class to contain the Simulation and View
   */
public class NewtonLawOfCooling extends Model {

  //------------------------------------------------------------------------------
  // Begin: Main Class Fields
  //------------------------------------------------------------------------------
  public NewtonLawOfCoolingSimulation _simulation = null;
  public NewtonLawOfCoolingView _view = null;
  public NewtonLawOfCooling _model = this;

  //------------------------------------------------------------------------------
  // End: Main Class Fields
  //------------------------------------------------------------------------------

  //------------------------------------------------------------------------------
  // Begin: Variables Needed to define External Jars/Resources/Applets
  //------------------------------------------------------------------------------
  /**
   * Get the full name with package of the model to be loaded.
   * @return
   */
  public static String _getEjsModel() {
    // Resource path of the model description this class was built from.
    return "/users/sample/author/heat/NewtonLawOfCooling.xml";
  }

  /**
   * Get the model directory relative to the ResourceLoader
   * @return
   */
  public static String _getModelDirectory() {
    return "users/sample/author/heat/";
  }

  /**
   * Get the dimension to be used to set the width/height of the applet
   * @return
   */
  public static Dimension _getEjsAppletDimension() {
    // Applet size in pixels, 537 wide by 356 high.
    return new Dimension(537, 356);
  }

  /**
   * Get a list of all the resources.
   * @return
   */
  public static Set<String> _getEjsResources() { 
    // Being a set, this drops the repeated fire.gif and NewtonLawOfCooling.html entries, so five
    // distinct paths are returned.
    Set<String> resources = new HashSet<String>();
    resources.add("/users/sample/author/heat/NewtonLawOfCooling/fire.gif");
    resources.add("/users/sample/author/heat/NewtonLawOfCooling/heating_an_object.jpg");
    resources.add("/users/sample/author/heat/NewtonLawOfCooling/NewtonLawOfCooling.html");
    resources.add("/users/sample/author/heat/NewtonLawOfCooling/newton_cooling_eqn.gif");
    resources.add("/users/sample/author/heat/NewtonLawOfCooling/newton_cooling_ode_eqn.gif");
    resources.add("/users/sample/author/heat/NewtonLawOfCooling/NewtonLawOfCooling.html");
    resources.add("/users/sample/author/heat/NewtonLawOfCooling/fire.gif");
    return resources;
  }

//------------------------------------------------------------------------------
// End: Variables Needed to define External Jars/Resources/Applets
//------------------------------------------------------------------------------

  //------------------------------------------------------------------------------
  // Begin: Place to track Singleton/Initialization/Reset from View
  //------------------------------------------------------------------------------
  // Helper function for this to work with Standard/External/New User Interface applications
  public static boolean _common_initialization(String[] args) {
    String laf = null;
    boolean decorateDialogs = true; 
    if (args != null) {
    	for (int i= 0; i<args.length; i++) {
    		// Takes the next argument, when there is one, as the look-and-feel name and skips past it.
    		if (args[i].equals("-_lookAndFeel") && i+1<args.length) laf = args[++i]; 
    		else if (args[i].equals("-_decorateWindows")) decorateDialogs = true; 
    		else if (args[i].equals("-_doNotDecorateWindows")) decorateDialogs = false;
    	}
    }
    // The look and feel changes only when one was named; the decorate flags alone have no effect.
    if (laf != null) OSPRuntime.setLookAndFeel(decorateDialogs,laf);

    ResourceLoader.addSearchPath("users/sample/author/heat/");
    boolean autoconfigured = false;
    try {
      if (System.getProperty("osp_ejs") != null) {
        autoconfigured = true;
        Simulation.setPathToLibrary("C:/Users/author/ejs/EJS_4.3.0/bin/config/");
      }
    } catch (Exception ex) { autoconfigured = false; }
    
    try {
      // A missing or non-numeric "screen" property throws and is ignored, leaving the default
      // screen.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception ex) { /** do nothing */  }
    
    if(!autoconfigured) {
      Simulation.setPathToLibrary("C:/Users/author/ejs/EJS_4.3.0/bin/config/");
    }
    // Always returns true, so callers always go on to build the model.
    return true;
  }

  /**
   * Main method to be called from outside (attached to a main class
   * @param[] args, that are attached to the standard arguments of the main function
   */
  public static void main(String[] argv) {
    if(!_common_initialization(argv)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new NewtonLawOfCooling(argv);
  }
  
  /**
   *  Constructor for the New User Interface
   *
   * @param argv, String[]
   * @param frame, JFrame
   * @return JComponent
   */
  public static JComponent getModelPane(String[] argv, JFrame frame) {
    if (!_common_initialization(argv)) return null;      
    // The view component is looked up under the same "mainFrame" name passed to the constructor.
    NewtonLawOfCooling model = new NewtonLawOfCooling("mainFrame", frame, null, null, argv, true);
    return (JComponent) model._getView().getComponent("mainFrame");
  }

  /**
   * Default constructor
   */
  public NewtonLawOfCooling() {
    this(null, null, null, null, null, false);
  }

  /**
   * Constructor that receives the command line arguments
   */
  public NewtonLawOfCooling(String[] argv) {
    this(null, null, null, null, argv, true);
  }

  /**
   * Constructor that creates an instance of the class that has been custom-built with Easy Java Simulations.
   */
  public NewtonLawOfCooling(String _modelName, Frame _mainFrame, URL _codeBase, LauncherApplet _applet, String[] argv, boolean _isStandAlone) {
    // Values obtained from the controller
    __theArguments = argv;
    __theApplet = _applet;
    // Make sure the number format has decimals 
    NumberFormat format = NumberFormat.getInstance();
    if (format instanceof DecimalFormat) {
    	DecimalFormat fmt = (DecimalFormat)format;
    	DecimalFormatSymbols sym = fmt.getDecimalFormatSymbols();
    	if (sym.getDecimalSeparator()!='.') Locale.setDefault(Locale.Category.FORMAT, Locale.US);
    }
    // Create the real instances
    _simulation = new NewtonLawOfCoolingSimulation(this, _modelName, _mainFrame, _codeBase, _isStandAlone);
    // Ask the simulation to create the view
    _view = (NewtonLawOfCoolingView) _simulation.getView();
    // Ask the simulation to process the arguments (and initialize if necessary)
    _simulation.processArguments(argv);

  }

  /**
   * Get the view
   */
  public View _getView() {
    return _view;
  }

  /**
   * Get the simulation
   */
  public Simulation _getSimulation() {
    return _simulation;
  }
    //------------------------------------------------------------------------------
    // End: Place to track Singleton/Initialization/Reset from View
    //------------------------------------------------------------------------------

  //------------------------------------------------------------------------------
  // Begin: OSP 6 Methods
  //------------------------------------------------------------------------------
  /**
   * Get the preferred number of steps to execute via Model.step() called from the Simulation.
   */
  public int _getPreferredStepsPerDisplay() {
    // One model step per display refresh.
    return 1;
  }
  /**
   * Reset All Java and OSP variables
   */
  public void _resetModel() {

    // Reset the auxiliary information
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true; 

    // Reset all the variables
    materialStr = "Cu"; // U:String
    dtStr = "1s"; // U:String
    mass = 0.1; // U:double
    massGram = mass*1e3; // U:double
    C = 385; // U:double
    rho = 8933.0; // U:double
    h = 400.0; // U:double
    // Surface area of a cube of volume mass/rho. With 0.1 kg of Cu (rho 8933), the side is about
    // 0.0224 m and A is about 3.0e-3 m^2.
    A = 6.0*Math.pow(mass/rho, 2.0/3.0); // U:double
    vol = mass/rho; // U:double
    volCmCubed = vol*1e6; // U:double
    // Cooling rate constant. Defaults: 400*3.0e-3/0.1/385 is about 0.031 per second.
    kappa = h*A/mass/C; // U:double
    backgroundT = 20.0; // U:double
    heating = 50.0; // U:double
    heatingOn = true; // U:boolean
    TMsg = "T = "; // U:String
    ToMsg = "To = "; // U:String
    stride = 10; // U:int
    // The run starts at ambient temperature, so this must follow the backgroundT assignment.
    Ti = backgroundT; // U:double
    T = Ti; // U:double
    t = 0.0; // U:double
    dt = 1.0; // U:double
    tol = 1.0E-8; // U:double
    // Each reset builds a fresh ODE; its constructor replaces the "Thermal Energy ODE" entry in
    // _privateOdesList.
    _ODEi_evolution1 = new _ODE_evolution1(); 
  }

  /**
   * Initialize all the ODEs, the auxiliary arrays, the elements, the functions, the fixed observables, etc
   */
  public void _initializeSolvers() {
    // Initializes every ODE registered in _privateOdesList, not only evolution1.
    for (EJSODE ode : _privateOdesList.values()) ode.initializeSolver();
  }

  /**
   * Initialize Java and OSP variables
   */
  public void _initializeModel() { 
    _initializeSolvers();
  }

  /**
   * Reset all the ODEs and the non-ODE variables
   */
  public void _resetSolvers() {
    // Only flags the ODE for reinitialization; the state is reloaded from T and t on its next
    // step.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  /**
   * Execute the evolution steps for all the ODEs and non-ODE variables
   */
  public void _stepModel() {
    // A disabled page leaves T and t untouched.
    if (_isEnabled_evolution1) _ODEi_evolution1.step(); 
  }

  /**
   * Execute the update steps for all the non-ODE external variables
   */
  public void _updateModel() {
    // Refreshes the display strings from the current T and backgroundT.
    if (_isEnabled_constraints1) _constraints1();	
  }

  /**
   * Free all the memory used by the model
   *
   * (by deleting all the references to the objects)
   */
  public void _freeMemory() {
    _ODEi_evolution1 = null;
    System.gc();
  }
  //------------------------------------------------------------------------------
  // End: OSP 6 Methods
  //------------------------------------------------------------------------------

  //------------------------------------------------------------------------------
  // Begin: Place for Model Fields
  //------------------------------------------------------------------------------
  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();

  // Method to get any ODE (from inside the model)
  public EJSODE _getODE(String _privateOdeName) {   
    // A null name makes Hashtable.get throw, so this returns null.
    try { return _privateOdesList.get(_privateOdeName); } 
    catch (Exception ex) { return null; }
  }

  // Method to get the event solver associated with any ODE
  public ODEInterpolatorEventSolver _getEventSolver(String _privateOdeName) {   
    // An unknown name yields null here instead of an exception.
    try { return _privateOdesList.get(_privateOdeName).getEventSolver(); } 
    catch (Exception ex) { return null; }
  }

  // Method to set the solver class of any ODE
  public void _setSolverClass(String _privateOdeName, Class<?> _class) {   
    try { _privateOdesList.get(_privateOdeName).setSolverClass(_class); } 
    catch (Exception ex) { System.err.println("There is no ODE with this name "+_privateOdeName);}
  }

  public String _externalInitCommand(final String _commandName) { 
    return null; 
  }
  public void _externalSetValues(boolean _setUserValues, ExternalApp _externalApp) { }
  public void _externalGetValues(boolean _getUserValues, ExternalApp _externalApp) { }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  public String materialStr = "Cu"; // Variable declared as U:String
  public String dtStr = "1s"; // Variable declared as U:String
  public double mass = 0.1; // Variable declared as U:double
  /**
   * Field initializers run in textual order, so each derived value below must come after the
   * fields it reads.
   */
  public double massGram = mass*1e3; // Variable declared as U:double
  public double C = 385; // Variable declared as U:double
  public double rho = 8933.0; // Variable declared as U:double
  public double h = 400.0; // Variable declared as U:double
  public double A = 6.0*Math.pow(mass/rho, 2.0/3.0); // Variable declared as U:double
  public double vol = mass/rho; // Variable declared as U:double
  public double volCmCubed = vol*1e6; // Variable declared as U:double
  public double kappa = h*A/mass/C; // Variable declared as U:double
  public double backgroundT = 20.0; // Variable declared as U:double
  public double heating = 50.0; // Variable declared as U:double
  public boolean heatingOn = true; // Variable declared as U:boolean
  public boolean showTemperatureGraph; // Variable declared as U:boolean
  public boolean showTable; // Variable declared as U:boolean
  public String TMsg = "T = "; // Variable declared as U:String
  public String ToMsg = "To = "; // Variable declared as U:String
  public int stride = 10; // Variable declared as U:int
  /**
   * Ti copies backgroundT, and T copies Ti, so the declaration order of these three matters.
   */
  public double Ti = backgroundT; // Variable declared as U:double
  public double T = Ti; // Variable declared as U:double
  public double t = 0.0; // Variable declared as U:double
  public double dt = 1.0; // Variable declared as U:double
  public double tol = 1.0E-8; // Variable declared as U:double

  private boolean _isEnabled_evolution1 = true; // Variable to decide whether or not the ode is going to be executed (default is true)
  private boolean _isEnabled_constraints1 = true; // Variable to decide whether or not the constraints page is going to be executed (default is true)
  private _ODE_evolution1 _ODEi_evolution1; // Variable containing Associated ODE

  static {
    ToolForData.setTool(new ToolForDataFull());
  }

  // Enables or disables a model page by its name
  public void _setPageEnabled(String _pageName, boolean _enabled) {
    boolean _pageFound = false;
    if ("Thermal Energy ODE".equals(_pageName)) {
      _pageFound = true;
      _isEnabled_evolution1 = _enabled;
      // Toggling the ODE page forces a reinitialization, so stepping restarts from the current T
      // and t.
      _resetSolvers();
    }
    if ("Messages".equals(_pageName)) {
      _pageFound = true;
      _isEnabled_constraints1 = _enabled;
    }
    if (!_pageFound) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
  }

  /**
   * Flame height scale, with heating held to at least 6. For example, 50 gives 5.0, and 2 gives
   * 0.6.
   */
  public double _method_for_fire_scaley() { return Math.max(heating,6)/10; }
  public void _method_for_startStopButton_actionOn() { _play(); }
  public void _method_for_startStopButton_actionOff() { _pause(); }
  public void _method_for_stepButton_action() { _step(); }
  /**
   * Restarts the clock but keeps the current T, and clears all view data.
   */
  public void _method_for_resetTime_action() { t = 0.0; _view.clearData(); }
  public void _method_for_resetButton_action() { _reset(); }
  /**
   * Keeps heating within [2, 100].
   */
  public void _method_for_rateField_action() { heating = Math.min(100, heating);heating = Math.max(2, heating); }
  /**
   * Keeps the background temperature within [-100, 100].
   */
  public void _method_for_bTField_action() { backgroundT = Math.min(100, backgroundT);backgroundT = Math.max(-100, backgroundT); }
  /**
   * Clamps mass to 1..1000 g, converts it to kg, recomputes the geometry and kappa, then restarts
   * the run from Ti.
   */
  public void _method_for_massField_action() { massGram = Math.min(massGram, 1000);massGram = Math.max(massGram, 1);mass = massGram*1e-3;A = 6.0*Math.pow(mass/rho, 2.0/3.0);vol = mass/rho;volCmCubed = vol*1e6;kappa = h*A/mass/C;resetTime(); }
  /**
   * Converts the typed volume to grams, e.g. 10 cm^3 of Cu gives 89.33 g. It then clamps that and
   * recomputes volCmCubed from the clamped mass, so the field shows the value actually used.
   */
  public void _method_for_volField_action() { massGram = volCmCubed*rho*1e-3;massGram = Math.min(massGram, 1000);massGram = Math.max(massGram, 1);mass = massGram*1e-3;A = 6.0*Math.pow(mass/rho, 2.0/3.0);vol = mass/rho;volCmCubed = vol*1e6;kappa = h*A/mass/C;resetTime(); }
  public void _method_for_dtComboBox_action() { changeTimeStep(); }
  public void _method_for_materialComboBox_action() { changeMaterial(); }
  /**
   * Only the trail of the selected material is active, so each trail records only its own
   * material.
   */
  public boolean _method_for_CuTemperatureTrail_active() { return materialStr.equals("Cu");}
  public boolean _method_for_AlTemperatureTrail_active() { return materialStr.equals("Al");}
  public boolean _method_for_FeTemperatureTrail_active() { return materialStr.equals("Fe");}
  public void _method_for_toolButton_action() { _tools.showDataTool(_view.CuTemperatureTrail,_view.AlTemperatureTrail,_view.FeTemperatureTrail); }
  public void _method_for_eraseDataButton_action() { _view.clearData();}
  public double[] _method_for_dataTable_input() { return new double[] {t,T}; }
  public void _method_for_clearButton_action() { _view.dataTable.clearData(); }

  private class _ODE_evolution1 implements EJSODE {

    private ODESolverInterpolator      __solver; 
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?>                   __solverClass = null;

    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustReinitialize = true;

    _ODE_evolution1() { 
      super();
      __solver = null;
      __eventSolver = null;
      __solverClass = CashKarp45.class; // Default solver
      __instantiateSolver();
      // Registered under the same name that _setPageEnabled, _getODE and _setSolverClass use.
      _privateOdesList.put("Thermal Energy ODE", this);
    }
    public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }

    public void setSolverClass(Class<?> _class) { 
      __solverClass = _class;
      __instantiateSolver();
    }

    private void __instantiateSolver() {  
      // The state layout is [T, t]. A fresh zeroed array flags a reinitialization whenever T or t
      // is nonzero.
      __state = new double[2];
      __pushState();
      try {
        Class<?>[] parameterTypes = new Class[] { ODE.class };
        Object[]   initargs = new Object[] { this };
        // The solver class must have a constructor taking a single ODE argument.
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(parameterTypes).newInstance(initargs);
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true;
    }

    public void setEnabled(boolean _enabled) { __isEnabled = _enabled; }
    public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
    public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }

    public void initializeSolver() { 
      __pushState();
      // The solver is initialized with dt, and both tolerances are set to tol.
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(tol,tol); 
      // Forces the next step to reload the solver from the current state.
      __mustReinitialize = true;
      __mustInitialize = false;
    }
    private void __pushState() {
      int _index=0;
      // Any change to T or t made outside the solver, such as in resetTime, sets the flag, so the
      // solver restarts from the new values instead of its old internal state.
      if (!(__state[_index] == T)) __mustReinitialize = true;
      __state[_index++] = T;
      if (!(__state[_index] == t)) __mustReinitialize = true;
      __state[_index++] = t;
    }
    public void resetSolver() { __mustReinitialize = true; }

    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage()); 
      Component main_window = _view.getComponent(_simulation.getMainWindow());
      int options = JOptionPane.showConfirmDialog (main_window, _simulation.getEjsString("ODEError.Continue"), _simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
      // Yes silences later errors for this ODE instance, Cancel pauses, and No continues but asks
      // again next time.
      if (options == JOptionPane.YES_OPTION) __ignoreErrors = true;
      else if (options == JOptionPane.CANCEL_OPTION) _pause();
    }

    public double step() {  return __privateStep(false); }
    public double solverStep() {  return __privateStep(true); }
    private double __privateStep(boolean maximumStep) {
      if (!__isEnabled) return 0.0;

      double _stepDone = 0;
      if (__mustInitialize) initializeSolver();

      // Step settings are reapplied on every step, so a new dt or tol takes effect without
      // reinitializing.
      __eventSolver.setStepSize(dt); 
      __eventSolver.setInternalStepSize(dt); 
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(tol,tol);

      // The state must be pushed before the reinitialize check so that outside edits are detected.
      __pushState();
      if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }

      _stepDone = (maximumStep? __eventSolver.maxStep() : __eventSolver.step());

      int _index=0;
      // Copies the advanced state back into the model variables.
      T = __state[_index++];
      t = __state[_index++];

      // A NaN step size signals a solver failure.
      if (Double.isNaN(_stepDone)) __errorAction();
      return _stepDone;
    }
    public double[] getState() { return __state; }
    public void getRate(double[] _state, double[] _rate) {
      _rate[_rate.length-1] = 0.0; 
      int _index=-1;
      double T = _state[++_index];
      // Newton cooling toward backgroundT.
      double _rate_loc = -kappa*(T-backgroundT) ;

      // Heating adds heating/C/mass. With the defaults, 50/385/0.1 is about 1.30 K/s, so T settles
      // near 20 + 1.30/0.031, about 62.
      if (heatingOn) _rate_loc += (heating/C)/mass;
      _index=0;
      _rate[_index++] = _rate_loc;
      // t advances at rate 1 so that it tracks the independent variable.
      _rate[_index++] = 1.0;
    }
  }

  public void _constraints1() {
    // Formats to one decimal place.
    TMsg = "T = " + _view.format(T,"0.0");
    ToMsg = "To = " + _view.format(backgroundT,"0.0");
  } // constraints


  public void changeTimeStep() {

    // An unrecognized label keeps the previous dt, but the run is still restarted.
    if(dtStr.equals("1hr")) {
      dt = 3600.0;
    } else if(dtStr.equals("10min")) {
      dt = 600.0;
    } else if(dtStr.equals("1min")) {
      dt = 60.0;
    } else if(dtStr.equals("10s")) {
      dt = 10.0;
    } else if(dtStr.equals("1s")) {
      dt = 1.0;
    } 
    resetTime();
  }

  public void changeMaterial() {
    // An unrecognized material keeps the previous C and rho. The cube size, and so kappa, depends
    // on rho at fixed mass, so it is recomputed below.
    if(materialStr.equals("Cu")) {
      C = 385; 
      rho = 8933; 
    } else if(materialStr.equals("Al")) {
      C = 903; 
      rho = 2702; 
    } else if(materialStr.equals("Fe")) {
      C = 447; 
      rho = 7870; 
    }
    A = 6.0*Math.pow(mass/rho, 2.0/3.0);
    vol = mass/rho;
    volCmCubed = vol*1e6;
    kappa = h*A/mass/C;
    resetTime();
  }


  /**
   * Restarts from Ti at t = 0. Only the current material's trail is cleared, so the other
   * materials' curves stay for comparison.
   */
  public void resetTime() {
    t = 0;
    T = Ti;
    if(materialStr.equals("Cu")) {
      _view.CuTemperatureTrail.clear();
    } else if(materialStr.equals("Al")) {
      _view.AlTemperatureTrail.clear();
    } else if(materialStr.equals("Fe")) {
      _view.FeTemperatureTrail.clear();
    } 
    _view.dataTable.clearData();
  }

  //------------------------------------------------------------------------------
  // End: Place for Model Fields
  //------------------------------------------------------------------------------

}
