// Stand-in for the library's TranslatorUtil (the original library is not available here): the
// translation tool, which is not present in this program.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
