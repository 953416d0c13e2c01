// Stand-in for the library's ResourceLoader (the original library is not available here): finds
// resources by absolute class path name, or relative to its search paths (class path folders or URLs).
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { if (!searchPaths.contains(path)) searchPaths.add(path); }
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The resource's URL, or null when it is not found */
  public static URL getResource(String name) {
    if (name.startsWith("/")) return ResourceLoader.class.getResource(name);
    name = name.replaceFirst("^\\./", "");
    for (String path : searchPaths) {
      try {
        URL url = path.contains(":") ? new URL(new URL(path), name) : ResourceLoader.class.getResource(("/" + path + "/" + name).replaceAll("/+", "/"));
        if (url == null) continue;
        url.openStream().close();
        return url;
      } catch (IOException ex) { /* not in this path */ }
    }
    return null;
  }

  public static ImageIcon getIcon(String name) {
    URL url = getResource(name);
    return url == null ? null : new ImageIcon(url);
  }
}
