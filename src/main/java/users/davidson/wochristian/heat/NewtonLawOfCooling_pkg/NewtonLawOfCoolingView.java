/*
 * Builds the simulation's three windows: the main frame, a temperature-plot dialog and a
 * data-table dialog. Each control is wired two ways. A listener writes the user's input into a
 * model field, runs the matching model method and then calls _simulation.update(). A binding
 * copies the model's value back into the element each time update() runs. The constructor must set
 * owner before the dialogs are created, because they are built with new JDialog(owner).
 * collectData adds one (t, T) sample per call to the trails and the table.
 */
package users.davidson.wochristian.heat.NewtonLawOfCooling_pkg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;
import java.util.function.Supplier;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.opensourcephysics.display.DataTable;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.DrawableShape;
import org.opensourcephysics.display.DrawingPanel;
import org.opensourcephysics.display.Trail;

  /**
   * The windows of the simulation, each element bound to the model's variables and methods
   */
class NewtonLawOfCoolingView extends View {

  //------------------------------------------------------------------------------
  // Begin: Elements used by the model
  //------------------------------------------------------------------------------
  public Trail CuTemperatureTrail, AlTemperatureTrail, FeTemperatureTrail;
  /**
   * Gets one row per collectData call. Its stride is copied from _model.stride on every update.
   */
  public DataTable dataTable;
  //------------------------------------------------------------------------------
  // End: Elements used by the model
  //------------------------------------------------------------------------------

  private NewtonLawOfCooling _model;
  /**
   * Listeners call its update() after each edit, and the start/stop binding reads isPaused() from
   * it.
   */
  private NewtonLawOfCoolingSimulation _simulation;
  // Each binding copies a model value into its element
  private List<Runnable> _bindings = new ArrayList<Runnable>();

  /**
   * Builds the windows. When _replaceName is given, that window's content goes into the caller's
   * frame and the window itself is never shown; the other windows belong to _replaceOwnerFrame.
   */
  public NewtonLawOfCoolingView(NewtonLawOfCoolingSimulation _sim, String _replaceName, Frame _replaceOwnerFrame) {
    _simulation = _sim;
    // The simulation's model must be a NewtonLawOfCooling, otherwise this cast throws
    // ClassCastException.
    _model = (NewtonLawOfCooling) _sim.getModel();

    //------------------------------------------------------------------------------
    // Begin: mainFrame
    //------------------------------------------------------------------------------
    JFrame mainFrame = addWindow("mainFrame", new JFrame(), () -> true);
    // A user close pauses the run, disposes every window in the simulation's window list and frees
    // the model's memory, as Model._onExit does, so the two dialogs close with it.
    _onClosing(mainFrame, () -> _model._onExit());
    // This must come before the dialogs are built. Given a caller's frame, the dialogs belong to
    // that frame rather than to mainFrame.
    owner = _replaceOwnerFrame != null ? _replaceOwnerFrame : mainFrame;
    if (_replaceName != null) captureWindow(_replaceName);
    Container main = mainFrame.getContentPane();

    // World coordinates run from −1 to 1 on both axes, which the shape positions below rely on.
    DrawingPanel drawingPanel = add("drawingPanel", main, BorderLayout.CENTER, new DrawingPanel(-1, 1, -1, 1, false));
    DrawableShape thermalMassShape = add("thermalMassShape", drawingPanel, null, new DrawableShape(0, -0.05, 0.5, 0.7));
    thermalMassShape.fill = new Color(184, 115, 51);
    DrawableShape fire = add("fire", drawingPanel, null, new DrawableShape(0, 0, 0.3, 0));
    // TRectangle and TMsg have no parent. They are painted only through tempReadout, which draws
    // the rectangle first, so the text always lands on top of it.
    DrawableShape TRectangle = add("TRectangle", null, null, new DrawableShape(0.65, 0.75, 0.5, 0.25));
    DrawableShape TMsg = add("TMsg", null, null, new DrawableShape(0.65, 0.75, 0.4, 0.25));
    add("tempReadout", drawingPanel, null, (Drawable) (_panel, _g) -> { TRectangle.draw(_panel, _g); TMsg.draw(_panel, _g); });
    _bindings.add(() -> {
      // The flame stands on the burner below the block, as high as _method_for_fire_scaley asks
      fire.visible = _model.heatingOn;
      fire.sizeY = 0.05*_model._method_for_fire_scaley();
      // This keeps y − sizeY/2 fixed at −0.9, so only the top edge moves as the flame grows. For
      // example, a scale of 4 gives sizeY 0.2 and y −0.8, so the flame spans −0.9 to −0.7.
      fire.y = -0.9 + fire.sizeY/2;
      TMsg.text = _model.TMsg;
    });

    JPanel controlPanel = add("controlPanel", main, BorderLayout.SOUTH, new JPanel(new BorderLayout()));
    JPanel buttonPanel = add("buttonPanel", controlPanel, BorderLayout.WEST, new JPanel(new GridLayout(1, 0)));
    JButton startStopButton = _button("startStopButton", buttonPanel, () -> {
      // The action is chosen from the paused state at click time: actionOn when paused, actionOff
      // when running.
      if (_simulation.isPaused()) _model._method_for_startStopButton_actionOn();
      else _model._method_for_startStopButton_actionOff();
    });
    // The icon shows the action the next click performs: imageOn while paused, imageOff while
    // running. If the client property is missing, the icon is set to null.
    _bindings.add(() -> startStopButton.setIcon((Icon) startStopButton.getClientProperty(_simulation.isPaused() ? "imageOn" : "imageOff")));
    // Each of these buttons goes through _button, so the simulation updates after the model method
    // runs.
    _button("stepButton", buttonPanel, _model::_method_for_stepButton_action);
    _button("resetTime", buttonPanel, _model::_method_for_resetTime_action);
    _button("resetButton", buttonPanel, _model::_method_for_resetButton_action);
    JPanel heatPanel = add("heatPanel", controlPanel, BorderLayout.CENTER, new JPanel());
    JPanel ratePanel = add("ratePanel", heatPanel, null, new JPanel(new BorderLayout()));
    add("rateLabel", ratePanel, BorderLayout.WEST, new JLabel());
    // The action may change the value just written. Typing 500 leaves heating at 100, and the
    // field then shows the model's value, not the typed text.
    _field("rateField", ratePanel, () -> _model.heating, _v -> _model.heating = _v, _model::_method_for_rateField_action);
    add("rateUnits", ratePanel, BorderLayout.EAST, new JLabel());
    _check("heatCheckBox", heatPanel, () -> _model.heatingOn, _v -> _model.heatingOn = _v);
    JPanel checkPanel = add("checkPanel", controlPanel, BorderLayout.EAST, new JPanel());
    _check("showGraphCheck", checkPanel, () -> _model.showTemperatureGraph, _v -> _model.showTemperatureGraph = _v);
    _check("showTableCheck", checkPanel, () -> _model.showTable, _v -> _model.showTable = _v);

    JPanel upperPanel = add("upperPanel", main, BorderLayout.NORTH, new JPanel());
    // A BoxLayout needs the panel it lays out, so it can only be set after the panel exists.
    upperPanel.setLayout(new BoxLayout(upperPanel, BoxLayout.X_AXIS));
    JPanel backgroundTPanel = add("backgroundTPanel", upperPanel, null, new JPanel(new BorderLayout()));
    add("bTLabel", backgroundTPanel, BorderLayout.WEST, new JLabel());
    _field("bTField", backgroundTPanel, () -> _model.backgroundT, _v -> _model.backgroundT = _v, _model::_method_for_bTField_action);
    add("tUnits", backgroundTPanel, BorderLayout.EAST, new JLabel());
    JPanel massPanel = add("massPanel", upperPanel, null, new JPanel(new BorderLayout()));
    add("massLabel", massPanel, BorderLayout.WEST, new JLabel());
    _field("massField", massPanel, () -> _model.massGram, _v -> _model.massGram = _v, _model::_method_for_massField_action);
    add("massUnits", massPanel, BorderLayout.EAST, new JLabel());
    JPanel volPanel = add("volPanel", upperPanel, null, new JPanel(new BorderLayout()));
    add("volLabel", volPanel, BorderLayout.WEST, new JLabel());
    _field("volField", volPanel, () -> _model.volCmCubed, _v -> _model.volCmCubed = _v, _model::_method_for_volField_action);
    add("volUnits", volPanel, BorderLayout.EAST, new JLabel());
    JPanel dtPanel = add("dtPanel", upperPanel, null, new JPanel(new BorderLayout()));
    _combo("dtComboBox", dtPanel, () -> _model.dtStr, _v -> _model.dtStr = _v, _model::_method_for_dtComboBox_action);
    add("dtLabel", dtPanel, BorderLayout.WEST, new JLabel());
    JPanel materialPanel = add("materialPanel", upperPanel, null, new JPanel(new BorderLayout()));
    _combo("materialComboBox", materialPanel, () -> _model.materialStr, _v -> _model.materialStr = _v, _model::_method_for_materialComboBox_action);
    add("materialLabel", materialPanel, BorderLayout.WEST, new JLabel());
    //------------------------------------------------------------------------------
    // End: mainFrame
    //------------------------------------------------------------------------------

    //------------------------------------------------------------------------------
    // Begin: temperatuePlotFrame
    //------------------------------------------------------------------------------
    JDialog temperatuePlotFrame = addWindow("temperatuePlotFrame", new JDialog(owner), () -> _model.showTemperatureGraph);
    // Clearing the flag and then updating makes the showGraphCheck binding untick the box after a
    // user close.
    _onClosing(temperatuePlotFrame, () -> { _model.showTemperatureGraph = false; _simulation.update(); });
    DrawingPanel temperaturePlottingPanel = add("temperaturePlottingPanel", temperatuePlotFrame.getContentPane(), BorderLayout.CENTER, new DrawingPanel(0, 1, 0, 1, true));
    CuTemperatureTrail = add("CuTemperatureTrail", temperaturePlottingPanel, null, new Trail(new Color(184, 115, 51)));
    AlTemperatureTrail = add("AlTemperatureTrail", temperaturePlottingPanel, null, new Trail(Color.GRAY));
    FeTemperatureTrail = add("FeTemperatureTrail", temperaturePlottingPanel, null, new Trail(Color.BLUE));
    JPanel temperatureFrameControl = add("temperatureFrameControl", temperatuePlotFrame.getContentPane(), BorderLayout.SOUTH, new JPanel());
    _button("toolButton", temperatureFrameControl, _model::_method_for_toolButton_action);
    _button("eraseDataButton", temperatureFrameControl, _model::_method_for_eraseDataButton_action);
    //------------------------------------------------------------------------------
    // End: temperatuePlotFrame
    //------------------------------------------------------------------------------

    //------------------------------------------------------------------------------
    // Begin: dataTableFame
    //------------------------------------------------------------------------------
    JDialog dataTableFame = addWindow("dataTableFame", new JDialog(owner), () -> _model.showTable);
    _onClosing(dataTableFame, () -> { _model.showTable = false; _simulation.update(); });
    // JDialog.add forwards to the content pane's centre. The table is registered with no parent,
    // so the scroll pane alone places it.
    dataTableFame.add(new JScrollPane(dataTable = add("dataTable", null, null, new DataTable())));
    _bindings.add(() -> dataTable.stride = _model.stride);
    JPanel tableControl = add("tableControl", dataTableFame.getContentPane(), BorderLayout.SOUTH, new JPanel());
    _button("clearButton", tableControl, _model::_method_for_clearButton_action);
    JPanel stridePanel = add("stridePanel", tableControl, null, new JPanel(new BorderLayout()));
    add("strideLabel", stridePanel, BorderLayout.WEST, new JLabel());
    // The cast truncates, so 2.7 becomes 2. There is no extra action, so only the stride binding
    // passes the value on to the table.
    _field("strideField", stridePanel, () -> _model.stride, _v -> _model.stride = (int) _v, () -> { });
    //------------------------------------------------------------------------------
    // End: dataTableFame
    //------------------------------------------------------------------------------
  }

  /**
   * Each step adds (t, T) to the trails that are active, and an input to the table
   */
  public void collectData() {
    // All three trails receive the same (t, T). Which ones take a point depends only on each
    // material's active method, so each curve records the steps run with that material.
    if (_model._method_for_CuTemperatureTrail_active()) CuTemperatureTrail.addPoint(_model.t, _model.T);
    if (_model._method_for_AlTemperatureTrail_active()) AlTemperatureTrail.addPoint(_model.t, _model.T);
    if (_model._method_for_FeTemperatureTrail_active()) FeTemperatureTrail.addPoint(_model.t, _model.T);
    // A row is appended on every call. The table's stride then decides which appended inputs are
    // shown.
    dataTable.appendRow(_model._method_for_dataTable_input());
  }

  public void update() {
    // Bindings run in registration order and all finish before super.update(), so the elements
    // already hold current model values by then.
    for (Runnable _binding : _bindings) _binding.run();
    super.update();
  }

  //------------------------------------------------------------------------------
  // Begin: Elements bound to the model
  //------------------------------------------------------------------------------
  private void _onClosing(Window _window, Runnable _action) {
    _window.addWindowListener(new WindowAdapter() {
      // This handler runs only for a close request (a user close or a dispatched WINDOW_CLOSING
      // event), not for dispose().
      public void windowClosing(WindowEvent _e) { _action.run(); }
    });
  }

  private JButton _button(String _name, Container _parent, Runnable _action) {
    JButton _button = add(_name, _parent, null, new JButton());
    _button.addActionListener(_e -> { _action.run(); _simulation.update(); });
    return _button;
  }

  private void _check(String _name, Container _parent, BooleanSupplier _value, Consumer<Boolean> _set) {
    JCheckBox _check = add(_name, _parent, null, new JCheckBox());
    // setSelected in the binding fires no ActionEvent, so refreshing the box does not loop back
    // into the model.
    _check.addActionListener(_e -> { _set.accept(_check.isSelected()); _simulation.update(); });
    // Each update resets the tick from the model, so a change the model refuses is undone on
    // screen.
    _bindings.add(() -> _check.setSelected(_value.getAsBoolean()));
  }

  /**
   * A number read when its action fires; it shows the model's value in its format, except while
   * it is being edited
   */
  private void _field(String _name, Container _parent, DoubleSupplier _value, DoubleConsumer _set, Runnable _action) {
    JTextField _field = add(_name, _parent, BorderLayout.CENTER, new JTextField(4));
    // The display pattern comes from the field's "format" client property.
    Runnable _show = () -> _field.setText(format(_value.getAsDouble(), (String) _field.getClientProperty("format")));
    _field.addActionListener(_e -> {
      try {
        _set.accept(Double.parseDouble(_field.getText()));
        _action.run();
      } catch (NumberFormatException _ex) { /* the model keeps its value */ }
      _simulation.update();
      _show.run();
    });
    // The field is skipped while it holds focus, so updates during typing do not overwrite the
    // user's text. After Enter, the listener shows the value explicitly.
    _bindings.add(() -> { if (!_field.isFocusOwner()) _show.run(); });
  }

  /**
   * Picking an option other than the model's value sets it and runs the action
   */
  private void _combo(String _name, Container _parent, Supplier<String> _value, Consumer<String> _set, Runnable _action) {
    JComboBox<String> _combo = add(_name, _parent, BorderLayout.CENTER, new JComboBox<String>());
    _combo.addActionListener(_e -> {
      Object _item = _combo.getSelectedItem();
      // The binding's own setSelectedItem also fires this listener. Comparing with the model's
      // value stops that refresh from re-running the action. Null means nothing is selected.
      if (_item == null || _item.equals(_value.get())) return;
      _set.accept((String) _item);
      _action.run();
      _simulation.update();
    });
    _bindings.add(() -> _combo.setSelectedItem(_value.get()));
  }
  //------------------------------------------------------------------------------
  // End: Elements bound to the model
  //------------------------------------------------------------------------------
}
