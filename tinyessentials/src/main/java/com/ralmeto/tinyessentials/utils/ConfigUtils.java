/*
 * File helpers for config upkeep: copyFile duplicates a file byte for byte, while editConfig
 * merges lines of a temporary config into the main one and calls writeToConfig, which rewrites the
 * main file and then deletes the temporary one.
 */
package com.ralmeto.tinyessentials.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Scanner;

public class ConfigUtils {

    //Copies file to another point
    public static void copyFile(File source, File dest) throws IOException {
        InputStream input = null;
        OutputStream output = null;

        try{
            input = new FileInputStream(source);
            output = new FileOutputStream(dest);
            // Copies in 1024-byte chunks until read reports the end of the stream; dest is
            // overwritten, not appended to.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0){
                output.write(buffer, 0, length);
            }
        } finally {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    public static void editConfig(File mainConfig, File tempConfig) throws IOException {
        Scanner scanMain = new Scanner(mainConfig);
        Scanner scanTemp = new Scanner(tempConfig);

        ArrayList<String> mainList = new ArrayList<String>();
        ArrayList<String> tempList = new ArrayList<String>();

        while(scanMain.hasNextLine()){
            String line = scanMain.nextLine();
            mainList.add(line);
        }
        while(scanTemp.hasNextLine()){
            String line = scanTemp.nextLine();
            tempList.add(line);
        }
        // release the files before they are rewritten and deleted
        scanMain.close();
        scanTemp.close();
        // The key is the text before the first colon and the value the text after the last; for
        // "prefix: &a" that is "prefix" and " &a". A line with no colon uses the whole line as its
        // key.
        for(int i = 0; i < mainList.size(); i++){
            String key = mainList.get(i).split(":")[0];
            String value = mainList.get(i);
            value = value.substring(value.lastIndexOf(":")+1);

            for(int j = 0; j < tempList.size(); j++){
                String tempKey = tempList.get(j).split(":")[0];
                String tempValue = tempList.get(j);

                // Compares the main line's value part to the whole temp line; for example " &a"
                // against "prefix: &b" differ, so that temp line replaces the main line. Where
                // several temp lines share the key, the last one wins.
                if(key.equals(tempKey) && !value.equals(tempValue)){
                    mainList.set(i, tempList.get(j));
                }
            }
        }
        writeToConfig(mainList, mainConfig, tempConfig);
    }

    public static void writeToConfig(ArrayList<String> list, File mainConfig, File tempConfig) throws IOException {
        // Truncates the main config and writes each line followed by the platform line separator.
        FileWriter fw = new FileWriter(mainConfig);
        BufferedWriter writer = new BufferedWriter(fw);

        try {
            for(int i = 0; i < list.size(); i++){
                writer.write(list.get(i));
                writer.newLine();
            }
        } finally {
            writer.close();
        }
        Files.delete(tempConfig.toPath());
    }
}
