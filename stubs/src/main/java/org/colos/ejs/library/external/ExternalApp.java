// Stand-in for the library's ExternalApp (the original library is not available here): an outside
// application linked to a model. None is connected in this program.
package org.colos.ejs.library.external;

public interface ExternalApp { }
