/*
 * Static helpers that show an error dialog or take the field at index pos from s split by sep,
 * e.g. "a,b,c" with pos 1 gives "b".
 */
package org.elladex.scalev;

import javax.swing.JOptionPane;

// utilities
public class Util {

    public static void mensaje_error(String s) 
    {
        JOptionPane.showMessageDialog(null, s, " Error", JOptionPane.ERROR_MESSAGE);
    }

    public static String get_substring(String s, int pos, String sep)
    {
	int i=0;
	for(; i< pos; i++){     
		s = s.substring(s.indexOf(sep)+1, s.length());
	}
	if( s.indexOf(sep)!=-1) s=s.substring(0, s.indexOf(sep));
	return s;
    }
}
