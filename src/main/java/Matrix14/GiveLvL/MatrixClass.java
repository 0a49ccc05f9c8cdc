/*
 * Static helpers for the command handler: '$' colour conversion and integer parsing.
 */
package Matrix14.GiveLvL;

import java.io.File;

public class MatrixClass {

	// Turns '$' colour markers into Minecraft section-sign colour codes
	public static String kolorChat(String chat) {
	String kolor = chat;
	kolor = kolor.replaceAll("\\$", "\u00a7");
	return kolor;
	}
	
	public static int ConvertStringToInt(String CSTI) {
		// Throws NumberFormatException on non-numeric text; the command handler catches it.
		int result = Integer.parseInt(CSTI);
		return result;
	}
	
	public void createPluginDirectory(File folder){
	    if (!folder.exists()) {
	      folder.mkdir();
	    }
	  }
}
