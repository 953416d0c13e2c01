// Stand-in for the library's VideoUtil (the original library is not available here): the video
// capture tool, which is not present in this program.
package org.colos.ejs.library.utils;

public class VideoUtil { }
