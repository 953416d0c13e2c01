// Stand-in for the library's Simulation (the original library is not available here): holds the
// model and the view, runs the model on a Swing timer and refreshes the view.
package org.colos.ejs.library;

import java.awt.Window;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs the model on a Swing timer: each tick steps the model and collects the view's data
 * stepsPerDisplay times, then updates the model and the view once. setModel and setView must come
 * before play, pause, step, reset or initialize, which all use both. setFPS(25) gives a 40 ms
 * delay.
 */
public abstract class Simulation {
  static String pathToLibrary;
  public TranslatorUtil translatorUtil;
  public VideoUtil videoUtil;
  private boolean underEjs, autoplay;
  private URL codebase;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, e -> advance());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; setViewLocale(); }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();
  /** Sets the texts of the view's elements */
  protected void setViewLocale() { }

  public void processArguments(String[] args) { if (autoplay) play(); }
  public void initEmersion() { update(); }

  public void play() { timer.start(); update(); }
  public void pause() { timer.stop(); update(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void step() { advance(); }

  public void reset() {
    model._resetModel();
    view.clearData();
    model._initializeModel();
    update();
  }

  public void initialize() { model._initializeModel(); update(); }

  public void update() { model._updateModel(); view.update(); }

  private void advance() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      view.collectData();
    }
    update();
  }

  public String getEjsString(String key) { return ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res").getString(key); }

  /** Opens a window of that title and size, below the main one, showing the HTML page at that class path name */
  public void addDescriptionPage(String name, String path, int width, int height) {
    try {
      JEditorPane page = new JEditorPane(ResourceLoader.getResource(path));
      page.setEditable(false);
      JDialog window = new JDialog(view.owner, name);
      window.add(new JScrollPane(page));
      window.setSize(width, height);
      window.setLocation(view.owner.getX(), view.owner.getY() + ((Window) view.getElement(getMainWindow()).object).getHeight());
      window.setVisible(true);
    } catch (IOException ex) { System.err.println("Description page not found: " + path); }
  }
}
