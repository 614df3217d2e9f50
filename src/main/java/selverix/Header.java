package selverix;

import java.util.Arrays;

/**
 * The user data container of a ti-83 output file
 */
public class Header {

    int[] header;
    /**
     * Initialize a ti-83 user data container
     *
     * @param length The length of the program data
     * @param progname The program name to be saved
     * @param protect True if the program is write-protected
     * @param tiPlus True if the calculator type is ti-83 plus
     * @param comments A comment attached to the program
     */
    public Header(int length, String progname, boolean protect, boolean tiPlus, String comments) {

        // Only a warning; the name is still written unchanged.
        if (!(progname.toUpperCase().equals(progname))) {
            System.out.println("Warning: Program name contains lowercase characters");
        }

        //Initialize calculator-dependant variables
        String identity;
        int extraheader;
        if (tiPlus) {
            identity = "**TI83F*";
            extraheader = 2;
        }
        else {
            identity = "**TI83**";
            extraheader = 0;
        }

        // The ti-83 layout is 72 values. The ti-83 plus adds 2, which shifts the fields written
        // after offset 68.
        header = new int[72 + extraheader];

        //Clear array
        Arrays.fill(header, 0);

        //Set identification string
        arraySet(header, 0, identity);

        //Set constants
        arraySet(header, 8, new int[]{0x1A, 0x0A});

        //Set comments
        arraySet(header, 11, comments);

        //Set program length registers
        createLength(header, 53, length + 0x11 + extraheader);

        //Set program start pointer
        header[55] = 0x0B + extraheader;

        //Set program length registers
        createLength(header, 57, length + 2);

        //Set protection flag
        header[59] = (protect) ? 6 : 5;

        //Set program name
        arraySet(header, 60, progname);

        //Set extra length registers (for ti83+)
        createLength(header, 68 + extraheader, length + 2);

        //Set program length registers
        createLength(header, 70 + extraheader, length);
    }

    /**
     * Write a word to the array
     * @param array The array to be written to
     * @param offset The starting offset for writing to
     * @param length The number to write (little endian)
     */
    private void createLength(int[] array, int offset, int length) {
        // Low byte first. For example, 300 becomes {44, 1}. This is only a valid byte pair for 0
        // to 65535.
        arraySet(array, offset, new int[]{length % 256, length / 256});
    }

    /**
     * Write a string as bytes to an array
     * @param array The array to be written to
     * @param offset The starting offset for writing to
     * @param string The string to be written
     */
    public static void arraySet(int[] array, int offset, String string) {
        int counter = 0;
        // Writing stops silently at the array end. A comment longer than 42 characters runs past
        // offset 53 and is then overwritten by the length fields written later.
        while ((counter < string.length()) && (offset < array.length)) {
            // Each char is stored as its UTF-16 code, so non-ASCII characters can give values
            // above 255.
            array[offset] = string.charAt(counter);
            offset++;
            counter++;
        }
    }

    /**
     * Write an array of values to an array
     *
     * @param array The array to be written to
     * @param offset The starting offset for writing to
     * @param values The array to write
     */
    public static void arraySet(int[] array, int offset, int[] values) {
        int counter = 0;
        while ((counter < values.length) && (offset < array.length)) {
            array[offset] = values[counter];
            offset++;
            counter++;
        }
    }

    public String toString() {
        return Arrays.toString(header);
    }

    /**
     * Return the byte array of the header
     * @return  An array of the header bytes 
     */

    public int[] getHeader() {
        // This is the internal array, so changes made by the caller alter this header.
        return header;
    }

    /**
     * @return The sum of the header bytes
     */
    public int getSum() {
        int sum = 0;
        // Only offsets 55 and up are summed. The identity, the constants and the comment are
        // excluded.
        for (int counter = 55; counter < header.length; counter++) {
            sum += header[counter];
        }
        return sum;
    }

    public static void main(String[] args) {
        Header h = new Header(3, "BLAAT", true, false, "lalalala");
        System.out.println(h.toString());
    }

}
