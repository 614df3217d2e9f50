package selverix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * An abstract class representing an input file containing bytecodes
 *
 */
abstract class InputFile {

    /**A list of bytecodes in the input file*/
    protected ArrayList<Integer> bytes;

    /**A file handle*/
    protected File file;

    /**
     * Create a new InputFile with the name fileName
     * @param fileName The path of the input file
     */
    public InputFile(String fileName) {
        bytes = new ArrayList<Integer>();
        file = new File(fileName);

    }

    public String toString() {
        String result = "";
        for (int counter = 0; counter < bytes.size(); counter++) {
            // Each value is on its own line, ending in CRLF.
            result += bytes.get(counter).toString() + "\r\n";
        }
        return result;
    }

    /**
     * Convert the bytes into an array of integers
     *
     * @return the bytes in one array of integer for easy writing to file
     */
    public int[] toArray() {
        int[] result = new int[bytes.size()];
        for (int counter = 0; counter < bytes.size(); counter++) {
            result[counter] = bytes.get(counter);
        }
        return result;
    }

    /**
     * @return The name of the input file
     */
    public String getFileName() {
        return file.toString();
    }

    /**
     * 
     * @return The number of bytes in the input
     */
    public int size() {
        return bytes.size();
    }

    /**
     * 
     * @param index The index of the bytecode to return
     * @return The bytecode at the given index of the input
     */
    public int get(int index) {
        // Valid indexes are 0 to size() - 1.
        return bytes.get(index);
    }

    /**
     * Print an error description and abandon program flow
     * @param e The exception triggered by the error
     */
    protected void error(Exception e) {
        // FileNotFoundException is a subclass of IOException, so it must be tested first or it
        // would be reported as a read error.
        if (e instanceof FileNotFoundException) {
            System.out.println("Error: Input file not found");
        }
        else if (e instanceof IOException) {
            System.out.println("Error: Input file read error");
        }
        else if (e instanceof NumberFormatException) {
            System.out.println("Error: Input file syntax error");
        }
        else {
            System.out.println("An unknown error ocurred");
        }
        // This never returns. Any constructor that calls it never finishes on failure.
        System.exit(1);
    }
}
