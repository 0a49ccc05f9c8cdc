/*
 * Static helpers for chat colouring and integer parsing, plus a folder creator.
 */
package Matrix14.GiveLvL;

import java.io.File;

public class MatrixClass {

	// Turns '$' colour markers into Minecraft section-sign colour codes
	public static String kolorChat(String chat) {
	return chat.replaceAll("\\$", "\u00a7");
	}
	
	public static int ConvertStringToInt(String text) {
		// Non-numeric text throws NumberFormatException, which onCommand catches.
		return Integer.parseInt(text);
	}
	
	public void createPluginDirectory(File folder){
	    if (!folder.exists()) {
	      folder.mkdir();
	    }
	  }
}
