// Stand-in for the library's View (the original library is not available here): a registry of
// named elements whose properties can be set, and the windows that show them.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.DataTable;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.DrawableShape;
import org.opensourcephysics.display.DrawingPanel;
import org.opensourcephysics.display.Trail;
import org.opensourcephysics.tools.ResourceLoader;

public class View {
  private final Map<String, Element> elements = new HashMap<>();
  private final Map<Window, BooleanSupplier> windows = new LinkedHashMap<>();
  /** The window that owns the other windows of the view */
  protected Window owner;

  /** A named element of the view */
  public class Element {
    public final Object object;

    Element(Object object) { this.object = object; }

    /** Applies the property to the element */
    @SuppressWarnings("unchecked")
    public Element setProperty(String key, String value) {
      Object target = object;
      switch (key) {
        case "title":
          if (target instanceof Frame) ((Frame) target).setTitle(value);
          else ((Dialog) target).setTitle(value);
          break;
        case "size":
          String[] size = value.split(",");
          int width = Integer.parseInt(size[0].trim()), height = Integer.parseInt(size[1].trim());
          if (target instanceof Window) {
            ((Window) target).setSize(width, height);
            target = ((RootPaneContainer) target).getContentPane();
          }
          JComponent component = (JComponent) target;
          component.setPreferredSize(new Dimension(width == 0 ? component.getPreferredSize().width : width, height));
          break;
        case "text":
          value = value.replace("$\\Delta$", "\u0394");
          if (target instanceof JLabel) ((JLabel) target).setText(value);
          else ((AbstractButton) target).setText(value);
          break;
        case "tooltip": ((JComponent) target).setToolTipText(value); break;
        case "image": ((AbstractButton) target).setIcon(ResourceLoader.getIcon(value)); break;
        case "imageOn": case "imageOff": ((JComponent) target).putClientProperty(key, ResourceLoader.getIcon(value)); break;
        case "imageFile": ((DrawableShape) target).image = ResourceLoader.getIcon(value).getImage(); break;
        case "format": ((JComponent) target).putClientProperty(key, value); break;
        case "options": ((JComboBox<String>) target).setModel(new DefaultComboBoxModel<>(value.split(";"))); break;
        case "titleX": ((DrawingPanel) target).titleX = value; break;
        case "titleY": ((DrawingPanel) target).titleY = value; break;
        case "xFormat": ((DrawingPanel) target).xFormat = "null".equals(value) ? null : value; break;
        case "yFormat": ((DrawingPanel) target).yFormat = "null".equals(value) ? null : value; break;
        case "xLabel": ((Trail) target).xLabel = value; break;
        case "yLabel": ((Trail) target).yLabel = value; break;
        case "columnNames": ((DataTable) target).setColumnNames(value.split(",")); break;
        case "columnFormat": ((DataTable) target).setColumnFormats(value.split(",")); break;
        default: throw new IllegalArgumentException("No property " + key);
      }
      return this;
    }
  }

  /** Registers the element and puts it into its parent: a container, or a drawing panel for a drawable */
  protected <T> T add(String name, Container parent, Object where, T object) {
    elements.put(name, new Element(object));
    if (object instanceof Drawable && parent != null) ((DrawingPanel) parent).drawables.add((Drawable) object);
    else if (parent != null) parent.add((Component) object, where);
    return object;
  }

  /** Registers a window, shown while visible is true */
  protected <W extends Window> W addWindow(String name, W window, BooleanSupplier visible) {
    windows.put(add(name, null, null, window), visible);
    return window;
  }

  /** The window's content is shown elsewhere: the window itself is never shown */
  public void captureWindow(String name) { windows.put((Window) elements.get(name).object, () -> false); }

  public Element getElement(String name) { return elements.get(name); }

  /** The element's component: for a window, its content */
  public Component getComponent(String name) {
    Object object = elements.get(name).object;
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
  }

  public void clearData() {
    for (Element element : elements.values()) {
      if (element.object instanceof Trail) ((Trail) element.object).clear();
      if (element.object instanceof DataTable) ((DataTable) element.object).clearData();
    }
  }

  public String format(double value, String pattern) { return new DecimalFormat(pattern).format(value); }

  /** Takes the data of one step */
  public void collectData() { }

  /** Shows and hides the windows, new ones side by side on the default screen, and repaints the drawings */
  public void update() {
    Rectangle screen = EjsControl.getDefaultScreenBounds();
    int x = screen.x;
    for (Map.Entry<Window, BooleanSupplier> entry : windows.entrySet()) {
      Window window = entry.getKey();
      boolean visible = entry.getValue().getAsBoolean();
      if (visible && !window.isDisplayable()) window.setLocation(x, screen.y);
      if (visible != window.isVisible()) window.setVisible(visible);
      x += window.getWidth();
    }
    for (Element element : elements.values()) if (element.object instanceof DrawingPanel) ((DrawingPanel) element.object).repaint();
  }
}
