/*
 * Makes sure a directory path exists, creating missing parents. It returns true once mkdirs has
 * been called or the directory already exists, whether or not mkdirs succeeded.
 */
package com.jaltelix.common;

import java.io.File;

public class FileUtil {
	
	public static boolean createDirectory(String dirName) throws Exception { 

		boolean succeeded = false;
		File dir = null;

		try {
			dir = new File(dirName); 
			if(!dir.isDirectory()) {
				dir.mkdirs(); 
			} 
			succeeded = true;
			
		} catch(Exception e) { 
			e.printStackTrace();
		}
		
		return succeeded;
	}
}
