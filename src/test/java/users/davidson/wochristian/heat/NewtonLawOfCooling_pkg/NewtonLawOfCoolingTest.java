/*
 * Starts the program the ways it can be launched (main, the applet, getModelPane, or
 * _common_initialization plus the constructor) and then drives its windows. Every widget action
 * runs on the event thread through invokeAndWait, so each call has finished before the next
 * assertion. A Swing timer, started before each test and stopped after it, answers solver error
 * dialogs and stores their message in errorMessage for the test thread to read. After each test
 * the model exits if one was kept, and every window is disposed, so shown() finds nothing left
 * over from earlier tests.
 */
package users.davidson.wochristian.heat.NewtonLawOfCooling_pkg;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.display.DrawableShape;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;

/** Each job started as the program starts it, and driven through its windows under a display */
public class NewtonLawOfCoolingTest {
  private NewtonLawOfCooling model;
  /**
   * Written by the timer on the event thread and polled from the test thread, hence volatile.
   */
  private volatile String errorMessage;
  /** Answers the solver's error dialog with Cancel, keeping its message */
  private final Timer errorCloser = new Timer(100, e -> {
    // This runs every 100 ms on the event thread. It finds the first showing window titled
    // "Error", if any.
    Window dialog = shown("Error");
    if (dialog == null) return;
    JOptionPane pane = (JOptionPane) ((JDialog) dialog).getContentPane().getComponent(0);
    errorMessage = pane.getMessage().toString();
    // Setting the value ends the option pane's wait as a press of Cancel would.
    pane.setValue(JOptionPane.CANCEL_OPTION);
  });

  /** Starts the program as main does, keeping the model */
  private NewtonLawOfCooling start() {
    NewtonLawOfCooling._common_initialization(new String[0]);
    // The model is kept here so exit() can shut it down.
    return model = new NewtonLawOfCooling(new String[0]);
  }

  @Before
  public void closeErrorDialogs() { errorCloser.start(); }

  @After
  public void exit() throws Exception {
    errorCloser.stop();
    // Tests that never set model, such as the main test, rely only on the window disposal below.
    if (model != null) edt(model::_onExit);
    for (Window window : Window.getWindows()) window.dispose();
  }

  private static void edt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }
  private Object element(String name) { return model._view.getElement(name).object; }
  /**
   * doClick(0) fires the button's listeners at once, with no pressed-look delay.
   */
  private void click(String name) throws Exception { edt(() -> ((AbstractButton) model._view.getComponent(name)).doClick(0)); }
  private String text(String name) { return ((JTextField) model._view.getComponent(name)).getText(); }
  private void select(String name, String item) throws Exception { edt(() -> ((JComboBox<?>) model._view.getComponent(name)).setSelectedItem(item)); }
  /**
   * Unlike dispose(), this runs the window's closing listeners as a user close would.
   */
  private void close(Window window) throws Exception { edt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING))); }

  private void type(String name, String text) throws Exception {
    JTextField field = (JTextField) model._view.getComponent(name);
    // postActionEvent fires the field's action listeners as pressing Enter would.
    edt(() -> { field.setText(text); field.postActionEvent(); });
  }

  private void steps(int n) throws Exception { for (int i = 0; i < n; i++) click("stepButton"); }

  private static Window shown(String title) {
    for (Window window : Window.getWindows()) {
      // Windows that are neither frames nor dialogs get "" and so never match a title.
      String name = window instanceof Frame ? ((Frame) window).getTitle() : window instanceof Dialog ? ((Dialog) window).getTitle() : "";
      if (window.isShowing() && title.equals(name)) return window;
    }
    return null;
  }

  @Test
  public void mainOpensItsWindowsAndClosingTheMainOneEndsTheProgram() throws Exception {
    NewtonLawOfCooling.main(new String[0]);
    Window main = shown("Heating and Cooling"), description = shown("NewtonLawOfCooling");
    assertEquals(new Dimension(537, 333), main.getSize());
    assertEquals(new Dimension(640, 515), description.getSize());
    JEditorPane page = (JEditorPane) ((JScrollPane) ((JDialog) description).getContentPane().getComponent(0)).getViewport().getView();
    // The description window loads the model's HTML page.
    assertTrue(page.getPage().getPath().endsWith("users/sample/author/heat/NewtonLawOfCooling/NewtonLawOfCooling.html"));
    close(main);
    assertFalse(main.isDisplayable());
    assertFalse(description.isDisplayable());
  }

  @Test
  public void commandLineOptionsSetLookAndFeelDecorationAndScreen() throws Exception {
    // Both the short name "nimbus" and a full class name select a look and feel. Each call
    // replaces the previous choice.
    NewtonLawOfCooling._common_initialization(new String[] { "-_lookAndFeel", "nimbus", "-_doNotDecorateWindows" });
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    NewtonLawOfCooling._common_initialization(new String[] { "-_lookAndFeel", MetalLookAndFeel.class.getName(), "-_decorateWindows" });
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    NewtonLawOfCooling._common_initialization(new String[] { "-_lookAndFeel", "metal", "-_doNotDecorateWindows" });
    // The property is read during start, then cleared at once so later tests are not affected.
    System.setProperty("screen", "0");
    start();
    System.clearProperty("screen");
    // With screen 0, the main frame sits at that screen's top-left corner.
    assertEquals(GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0].getDefaultConfiguration().getBounds().getLocation(), ((Window) element("mainFrame")).getLocation());
  }

  @Test
  public void appletShowsTheMainPanelInsideItselfAndStopEndsIt() throws Exception {
    NewtonLawOfCoolingApplet applet = new NewtonLawOfCoolingApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return getCodeBase(); }
      // The code base is the location the applet class was loaded from.
      public URL getCodeBase() { return NewtonLawOfCoolingApplet.class.getProtectionDomain().getCodeSource().getLocation(); }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame host = new JFrame();
    host.add(applet);
    applet.init();
    model = (NewtonLawOfCooling) applet._model;
    // The main frame's content becomes the applet's content pane, and the frame stays hidden.
    assertSame(model._view.getComponent("mainFrame"), applet.getContentPane());
    assertFalse(((Window) element("mainFrame")).isVisible());
    // Without a caller's frame, the dialogs belong to the frame hosting the applet.
    assertSame(host, ((Window) element("temperatuePlotFrame")).getOwner());
    click("showGraphCheck");
    steps(2);
    edt(applet::_reset);
    assertEquals(0, model.t, 0);
    // After _reset sets t to 0, _initialize and one step give t = 1, one default step.
    edt(applet::_initialize);
    steps(1);
    assertEquals(1, model.t, 1e-9);
    // stop() disposes the plot dialog.
    edt(applet::stop);
    assertFalse(((Window) element("temperatuePlotFrame")).isDisplayable());
  }

  @Test
  public void getModelPaneGivesTheMainPanelAndTheOtherWindowsToTheCallersFrame() throws Exception {
    JFrame frame = new JFrame("caller");
    JComponent pane = NewtonLawOfCooling.getModelPane(new String[0], frame);
    frame.setContentPane(pane);
    frame.pack();
    frame.setVisible(true);
    assertNull(shown("Heating and Cooling"));
    assertTrue(pane.isShowing());
    assertSame(frame, shown("NewtonLawOfCooling").getOwner());
    // The caller's frame owns the plot dialog, the table dialog and the description window.
    assertEquals(3, frame.getOwnedWindows().length);
  }

  @Test
  public void buttonsPlayPauseStepResetTimeAndReset() throws Exception {
    start();
    AbstractButton startStop = (AbstractButton) element("startStopButton");
    // The run starts paused, so the icon offers play.
    assertSame(startStop.getClientProperty("imageOn"), startStop.getIcon());
    click("startStopButton");
    assertSame(startStop.getClientProperty("imageOff"), startStop.getIcon());
    // The running simulation advances t off the test thread. This waits up to about 5 s for it.
    for (int i = 0; i < 50 && model.t == 0; i++) Thread.sleep(100);
    click("startStopButton");
    assertTrue(model._simulation.isPaused());
    assertTrue(model.t > 0);
    double T = model.T;
    // resetTime zeroes t but keeps T, and it empties the trail.
    click("resetTime");
    assertEquals(0, model.t, 0);
    assertEquals(T, model.T, 0);
    assertTrue(model._view.CuTemperatureTrail.points.isEmpty());
    steps(1);
    assertEquals(1, model.t, 1e-9);
    model.heating = 10;
    click("resetButton");
    // The reset restores the starting heating rate and temperature even after heating was changed
    // directly.
    assertEquals(50, model.heating, 0);
    assertEquals(20, model.T, 0);
    assertEquals(0, model.t, 0);
    assertTrue(model._view.CuTemperatureTrail.points.isEmpty());
  }

  @Test
  public void solverMatchesTheExactSolution() throws Exception {
    start();
    assertEquals(0.0311950, model.kappa, 1e-7);
    steps(10);
    // These are reference values for 10 and 60 steps, checked to 1e-4.
    assertEquals(31.1565, model.T, 1e-4);
    steps(50);
    assertEquals(55.2261, model.T, 1e-4);
    assertEquals("T = 55.2", model.TMsg);
  }

  @Test
  public void fieldsAndHeatBoxSetTheModelWithinTheirLimits() throws Exception {
    start();
    DrawableShape fire = (DrawableShape) element("fire");
    double flame = fire.sizeY;
    type("rateField", "500");
    assertEquals(100, model.heating, 0);
    assertEquals("100", text("rateField"));
    // A larger rate raises the flame.
    assertTrue(fire.sizeY > flame);
    type("rateField", "0");
    // Zero is raised to the field's lower limit of 2.
    assertEquals("2", text("rateField"));
    click("heatCheckBox");
    assertFalse(model.heatingOn);
    assertFalse(fire.visible);
    type("bTField", "-500");
    // The background temperature is clamped to ±100 and shown with one decimal.
    assertEquals("-100.0", text("bTField"));
    type("bTField", "500");
    assertEquals("100.0", text("bTField"));
    steps(1);
    assertTrue(model.T > 20);
    type("massField", "0");
    // Mass is clamped to between 1 and 1000 g. Changing it recomputes kappa and restarts time at
    // 0.
    assertEquals(1, model.massGram, 0);
    type("massField", "5000");
    assertEquals("1000", text("massField"));
    assertEquals(0.0144795, model.kappa, 1e-7);
    assertEquals(0, model.t, 0);
    type("volField", "10");
    // Changing volume recomputes mass. When the mass hits its 1000 cap, the volume is recomputed
    // from that mass instead.
    assertEquals("89", text("massField"));
    type("volField", "1000");
    assertEquals("1000", text("massField"));
    assertEquals("111.9", text("volField"));
    type("volField", "oops");
    assertEquals("111.9", text("volField"));
  }

  @Test
  public void comboBoxesSetTimeStepAndMaterial() throws Exception {
    start();
    assertEquals(" \u0394t = ", ((JLabel) element("dtLabel")).getText());
    select("dtComboBox", "1hr");
    // Choosing "1hr" sets dt to 3600.
    assertEquals(3600, model.dt, 0);
    steps(1);
    assertEquals(61.6317, model.T, 1e-4);
    select("dtComboBox", "1s");
    select("materialComboBox", "Al");
    // Switching to Al sets its heat capacity and restarts time.
    assertEquals(903, model.C, 0);
    assertEquals(0, model.t, 0);
    steps(60);
    assertEquals(35.5671, model.T, 1e-4);
  }

  @Test
  public void graphWindowKeepsOneTrailForEachMaterialWithDataToolAndErase() throws Exception {
    start();
    click("showGraphCheck");
    Window graph = shown("Temperature vs Time");
    assertEquals(new Dimension(452, 296), graph.getSize());
    steps(3);
    // Only the current material's trail takes points. After the switch, Cu keeps its 3 points and
    // Al gets 2.
    assertTrue(model._view.AlTemperatureTrail.points.isEmpty());
    assertTrue(model._view.FeTemperatureTrail.points.isEmpty());
    select("materialComboBox", "Al");
    steps(2);
    assertEquals(3, model._view.CuTemperatureTrail.points.size());
    assertEquals(2, model._view.AlTemperatureTrail.points.size());
    click("toolButton");
    JTable cu = (JTable) ((JScrollPane) ((JDialog) shown("Data Tool")).getContentPane().getComponent(0)).getViewport().getView();
    // The Data Tool opens on the Cu trail's data, one row per point.
    assertEquals("T[Cu]", cu.getColumnName(1));
    assertEquals(3, cu.getRowCount());
    click("eraseDataButton");
    assertTrue(model._view.CuTemperatureTrail.points.isEmpty());
    assertTrue(model._view.AlTemperatureTrail.points.isEmpty());
    close(graph);
    assertFalse(model.showTemperatureGraph);
    assertFalse(((AbstractButton) element("showGraphCheck")).isSelected());
  }

  @Test
  public void tableWindowTakesARowEveryStrideInputsAndClears() throws Exception {
    start();
    click("showTableCheck");
    Window table = shown("Temperature Table");
    assertEquals(new Dimension(291, 332), table.getSize());
    type("strideField", "2");
    steps(5);
    JTable data = model._view.dataTable;
    // With stride 2, five appended inputs show as two rows.
    assertEquals(2, data.getRowCount());
    assertEquals("T(t)", data.getColumnName(2));
    assertEquals("1", data.getValueAt(1, 0));
    assertEquals("4.00", data.getValueAt(1, 1));
    click("clearButton");
    assertEquals(0, data.getRowCount());
    close(table);
    assertFalse(model.showTable);
  }

  @Test
  public void solverFailurePrintsTheMessageAndCancelPauses() throws Exception {
    start();
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    PrintStream stderr = System.err;
    System.setErr(new PrintStream(err, true));
    // A tolerance of 0 cannot be met. The solver stops after 10000 internal steps, prints to
    // stderr and shows the error dialog, and the timer answers Cancel, which leaves the run
    // paused.
    model.tol = 0;
    click("startStopButton");
    for (int i = 0; i < 100 && errorMessage == null; i++) Thread.sleep(100);
    System.setErr(stderr);
    assertEquals(model._simulation.getEjsString("ODEError.Continue"), errorMessage);
    assertTrue(err.toString().contains("10000 internal steps"));
    assertTrue(model._simulation.isPaused());
  }

  @Test
  public void modelPagesTurnOnAndOffByName() throws Exception {
    start();
    model._setPageEnabled("Thermal Energy ODE", false);
    steps(1);
    // With the ODE page off, a step does not advance time.
    assertEquals(0, model.t, 0);
    model._setPageEnabled("Thermal Energy ODE", true);
    model._setPageEnabled("Messages", false);
    steps(1);
    assertEquals(1, model.t, 1e-9);
    // With the Messages page off, TMsg keeps the text it had before the step.
    assertEquals("T = 20.0", model.TMsg);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(out, true));
    model._setPageEnabled("Nothing", false);
    System.setOut(stdout);
    // An unknown page name prints a message instead of throwing.
    assertTrue(out.toString().contains("Page not found: Nothing"));
  }

  /** A solver class that takes over from CashKarp45 */
  public static class CountingSolver extends CashKarp45 {
    int steps;
    public CountingSolver(ODE ode) { super(ode); }
    public double internalStep(double max) { steps++; return super.internalStep(max); }
  }

  @Test
  public void solverAccessByName() throws Exception {
    start();
    assertSame(model._getODE("Thermal Energy ODE").getEventSolver(), model._getEventSolver("Thermal Energy ODE"));
    model._setSolverClass("Thermal Energy ODE", CountingSolver.class);
    steps(1);
    assertTrue(((CountingSolver) model._getEventSolver("Thermal Energy ODE").getSolver()).steps > 0);
    // Unknown ODE names give null from both lookups. Setting a solver class for one prints an
    // error instead of throwing.
    assertNull(model._getODE("Nothing"));
    assertNull(model._getEventSolver("Nothing"));
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    PrintStream stderr = System.err;
    System.setErr(new PrintStream(err, true));
    model._setSolverClass("Nothing", CountingSolver.class);
    System.setErr(stderr);
    assertTrue(err.toString().contains("There is no ODE with this name Nothing"));
  }

  @Test
  public void everyListedResourceIsOnTheClassPath() {
    for (String resource : NewtonLawOfCooling._getEjsResources()) assertNotNull(resource, ResourceLoader.getResource(resource));
    // Each listed resource must be found on the class path, and the list must hold exactly five.
    assertEquals(5, NewtonLawOfCooling._getEjsResources().size());
  }
}
