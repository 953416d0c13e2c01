// Stand-in for the library's full data tool (the original library is not available here): a plain
// window with one table of each trail's points.
package org.opensourcephysics.tools;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.opensourcephysics.display.Trail;

public class ToolForDataFull extends ToolForData {
  public void showDataTool(Window owner, Trail... trails) {
    JDialog window = new JDialog(owner, "Data Tool");
    window.setLayout(new GridLayout(1, trails.length));
    for (Trail trail : trails) {
      window.add(new JScrollPane(new JTable(trail.points.stream().map(p -> new Object[] { p[0], p[1] }).toArray(Object[][]::new), new Object[] { trail.xLabel, trail.yLabel })));
    }
    window.setSize(600, 300);
    window.setVisible(true);
  }
}
