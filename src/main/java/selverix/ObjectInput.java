package selverix;

import java.io.FileReader;

/**
 * An input file in object output format
 *
 */
public class ObjectInput extends InputFile {

    /** Create a new ObjecInput object ith a given file name
     * @param fileName name The path of the file, relative to the working directory */
    public ObjectInput(String fileName) {
        super(fileName);
        
        try {
            boolean die = false;
            FileReader stream = new FileReader(file);
            while (!die) {
                // Characters are read in pairs, high digit first.
                int high = stream.read();
                if (high == -1) {
                    die = true;
                    continue;
                }
                int low = stream.read();
                if (low == -1) {
                    // An odd character count ends as a syntax error.
                    throw new NumberFormatException();
                }

                // Each character must be one hex digit; anything else, including line breaks,
                // throws NumberFormatException. For example, "3F" gives 3*16 + 15 = 63.
                high = Integer.parseInt(new String(new char[]{(char)high}), 16);
                low = Integer.parseInt(new String(new char[]{(char)low}), 16);
                bytes.add(new Integer(high*16 + low));
            }
        }
        catch (Exception e) {
            error(e);
        }



    }

}
