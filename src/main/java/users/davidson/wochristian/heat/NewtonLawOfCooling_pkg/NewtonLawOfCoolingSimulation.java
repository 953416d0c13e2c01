/*
 * Wires a cooling model to its view and supplies the window list and the locale-dependent view
 * text for the simulation runtime. The constructor links the model, the simulation and a new view
 * to one another, then resets the model once before the first display. getWindowsList and
 * getMainWindow name the frames the runtime manages. setViewLocale pushes titles, sizes, tooltips,
 * formats and option lists onto named view elements, then hands off to the base class.
 */
package users.davidson.wochristian.heat.NewtonLawOfCooling_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class NewtonLawOfCoolingSimulation extends Simulation 
{
	public NewtonLawOfCoolingSimulation (NewtonLawOfCooling _model, String _view, Frame _frame, URL _codebase,boolean _autoplay )
	{
		// Both helpers are created first, before any other setup runs.
		translatorUtil = new TranslatorUtil ();
		videoUtil = new VideoUtil();

		// Reading a system property can throw a SecurityException under a security manager, so any
		// exception falls back to false instead of aborting construction.
		try { setUnderEjs( "true".equals( System.getProperty("osp_ejs") ) ); }
		catch (Exception exc) { setUnderEjs( false ); }
		setCodebase(_codebase);
		setModel(_model);
		// The model gets a back-reference to this simulation, and the next line stores the new
		// view on the model too. Model and simulation therefore point at each other before reset
		// runs.
		_model._simulation = this;

		setView( _model._view = new NewtonLawOfCoolingView (this , _view , _frame ) );
		// In an applet, the frame named mainFrame is captured by the applet, the same name
		// getMainWindow returns.
		if( _model._isApplet() ) _model._getApplet().captureWindow( _model , "mainFrame" );

		setFPS(10);
		// The steps per display come from the model rather than a constant, so the model decides
		// how many steps run between redraws at 10 frames per second.
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

		// Autoplay ends off on both branches, and reset runs exactly once. With _autoplay true the
		// flag is cleared before the reset; otherwise it is cleared after.
		if (_autoplay)
		{
			setAutoplay(false);
			reset();
		}
		else { reset(); setAutoplay (false); }
		addDescriptionPage("NewtonLawOfCooling","/users/sample/author/heat/NewtonLawOfCooling/NewtonLawOfCooling.html",640, 515);
	}

	@Override
	public List<String> getWindowsList()
	{ 
		// These names must match the frame element names used in setViewLocale, spelling included,
		// or the lookups would miss them.
		List<String> groups = new ArrayList<String>();
		groups.add("mainFrame");
		groups.add("temperatuePlotFrame");
		groups.add("dataTableFame");
		return groups;
	}

	@Override
	public String getMainWindow(){ return "mainFrame"; }

	@Override
	protected void setViewLocale ()
	{ 
		// Locale-dependent information 
		getView().getElement("mainFrame").setProperty( "title" , "Heating and Cooling" ).setProperty( "size" , "537,333" );
		// The format values are passed as the literal string null, not as a Java null reference.
		getView().getElement("drawingPanel").setProperty( "xFormat" , "null" ).setProperty( "yFormat" , "null" );

		// Lines that only call getElement discard the result and set no property.
		getView().getElement("thermalMassShape");
		getView().getElement("fire").setProperty( "imageFile" , "./NewtonLawOfCooling/fire.gif" );
		getView().getElement("tempReadout");
		getView().getElement("TRectangle");
		getView().getElement("TMsg");
		getView().getElement("controlPanel");
		getView().getElement("buttonPanel").setProperty( "size" , "120,26" );
		getView().getElement("startStopButton").setProperty( "tooltip" , "Starts and stops the simulation." ).setProperty( "imageOn" , "/org/opensourcephysics/resources/controls/images/play.gif" ).setProperty( "imageOff" , "/org/opensourcephysics/resources/controls/images/pause.gif" );
		getView().getElement("stepButton").setProperty( "image" , "/org/opensourcephysics/resources/controls/images/stepforward.gif" ).setProperty( "tooltip" , "Single steps the simulation." );
		getView().getElement("resetTime").setProperty( "image" , "/org/opensourcephysics/resources/controls/images/reset1.gif" ).setProperty( "tooltip" , "Reset time." );
		getView().getElement("resetButton").setProperty( "image" , "/org/opensourcephysics/resources/controls/images/reset.gif" ).setProperty( "tooltip" , "Resets the simulation." );
		getView().getElement("heatPanel");
		getView().getElement("ratePanel");
		getView().getElement("rateLabel").setProperty( "text" , " dQ/dt = " );
		// Numeric fields use decimal-format patterns: 0.# shows 12.34 as 12.3 and 12.0 as 12,
		// while 0.0 always keeps one decimal.
		getView().getElement("rateField").setProperty( "format" , "0.#" ).setProperty( "size" , "0,22" );
		getView().getElement("rateUnits").setProperty( "text" , "J/s " );
		getView().getElement("heatCheckBox").setProperty( "text" , "Heat " );
		getView().getElement("checkPanel");
		getView().getElement("showGraphCheck").setProperty( "text" , "Graph" ).setProperty( "tooltip" , "Shows the temperature as a function of time." );
		getView().getElement("showTableCheck").setProperty( "text" , "Table" );
		getView().getElement("upperPanel");
		getView().getElement("backgroundTPanel");
		getView().getElement("bTLabel").setProperty( "text" , " To = " );
		getView().getElement("bTField").setProperty( "format" , "0.0" ).setProperty( "size" , "0,23" ).setProperty( "tooltip" , "Temperature of surroundings." );
		getView().getElement("tUnits").setProperty( "text" , "C" );
		getView().getElement("massPanel");
		getView().getElement("massLabel").setProperty( "text" , " m = " );
		getView().getElement("massField").setProperty( "format" , "0" ).setProperty( "size" , "0,23" ).setProperty( "tooltip" , "Mass in gram." );
		getView().getElement("massUnits").setProperty( "text" , "g" );
		getView().getElement("volPanel");
		getView().getElement("volLabel").setProperty( "text" , " V = " );
		getView().getElement("volField").setProperty( "format" , "0.#" ).setProperty( "size" , "0,23" ).setProperty( "tooltip" , "Mass in gram." );
		getView().getElement("volUnits").setProperty( "text" , "cm^3" );
		getView().getElement("dtPanel");
		// Options are separated by semicolons, so this gives five time-step choices ordered from
		// largest to smallest.
		getView().getElement("dtComboBox").setProperty( "options" , "1hr;10min;1min;10s;1s" ).setProperty( "tooltip" , "Sets the time increment.." );
		getView().getElement("dtLabel").setProperty( "text" , " $\\Delta$t = " );
		getView().getElement("materialPanel");
		// Three material choices, matching the three temperature trails set up for the plot below.
		getView().getElement("materialComboBox").setProperty( "options" , "Cu;Al;Fe" ).setProperty( "tooltip" , "Sets the material properties." ); 
		getView().getElement("materialLabel").setProperty( "text" , " material: " );
		getView().getElement("temperatuePlotFrame").setProperty( "title" , "Temperature vs Time" ).setProperty( "size" , "452,296" );
		getView().getElement("temperaturePlottingPanel").setProperty( "titleX" , "t in seconds" ).setProperty( "titleY" , "T(t) in C" );
		getView().getElement("CuTemperatureTrail").setProperty( "xLabel" , "t" ).setProperty( "yLabel" , "T[Cu]" );
		getView().getElement("AlTemperatureTrail").setProperty( "xLabel" , "t" ).setProperty( "yLabel" , "T[Al]" );
		getView().getElement("FeTemperatureTrail").setProperty( "xLabel" , "t" ).setProperty( "yLabel" , "T[Fe]" );
		getView().getElement("temperatureFrameControl");
		getView().getElement("toolButton").setProperty( "image" , "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif" ).setProperty( "tooltip" , "Use data tool for data analysis." );
		getView().getElement("eraseDataButton").setProperty( "image" , "/org/opensourcephysics/resources/controls/images/erase.gif" ).setProperty( "tooltip" , "Erase all data." );
		getView().getElement("dataTableFame").setProperty( "title" , "Temperature Table" ).setProperty( "size" , "291,332" );
		// The three column formats match the three column names in order: an integer row number,
		// then two-decimal time and temperature.
		getView().getElement("dataTable").setProperty( "columnNames" , "#,t,T(t)" ).setProperty( "columnFormat" , "0,0.00, 0.00" );
		getView().getElement("tableControl");
		getView().getElement("clearButton").setProperty( "image" , "/org/opensourcephysics/resources/controls/images/erase.gif" ); 
		getView().getElement("stridePanel");
		getView().getElement("strideLabel").setProperty( "text" , " skip = " );
		getView().getElement("strideField").setProperty( "format" , "0" ).setProperty( "size" , "0,23" ).setProperty( "tooltip" , "Thermal mass." );

		// The base class runs last, after every element property above has been set.
		super.setViewLocale();
	}
                     
}
