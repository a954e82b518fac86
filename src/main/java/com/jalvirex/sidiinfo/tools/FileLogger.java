/*
 * Appends messages to rotating text files in a folder on external storage through a
 * java.util.logging Logger, creating the folder and the first file when they are missing. The
 * FileHandler is built on the first call, attached once to the shared logger and then reused.
 */
package com.jalvirex.sidiinfo.tools;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileLogger {
	
	static private String LOG_PATH =Environment.getExternalStorageDirectory() + "/GoodSoonLog/";
	static private String LOG_NAME = "log%g.txt";
	static private FileHandler mFileHandler;
	static private Logger mLogger = Logger.getLogger("GoodSoon");
	static private MyLogHander mLogHander = new MyLogHander();
	
	public static void log(String str){
		// Messages over 3000 characters are replaced by a fixed notice rather than cut; a null str
		// throws here.
		if(str.length()>3000){
			str="文字数量大于3000个字符，不写入文件";
		}
		File file=new File(LOG_PATH);
		if(!file.exists()){
			file.mkdirs();
		}
		
		file=new File(LOG_PATH+LOG_NAME);
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			if(mFileHandler==null){
				// Rotates across up to 100 files of 10485760 bytes each in append mode; %g in the
				// name is replaced by the generation number.
				mFileHandler = new FileHandler(LOG_PATH+LOG_NAME,10485760, 100, true);
				mLogger.addHandler(mFileHandler);
			}
			mFileHandler.setLevel(Level.INFO);
			mFileHandler.setFormatter(mLogHander);
			mLogger.info(str);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
}
