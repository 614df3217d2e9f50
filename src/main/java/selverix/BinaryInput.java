package selverix;

import java.io.FileInputStream;

/**
 * An input file in binary format
 *
 */
class BinaryInput extends InputFile {

    /**
     * Create a new BinaryInput object ith a given file name
     * @param fileName The path of the file, relative to the working directory
     */
    public BinaryInput(String fileName) {
        super(fileName);

        try {
            FileInputStream stream = new FileInputStream(file);

            boolean die = false;
            while (!die) {
                int temp = stream.read();
                if (temp == -1) {
                    die = true;
                    continue;
                }
                bytes.add(new Integer(temp));
            }
            // read() yields one byte as 0 to 255, or -1 at end of file, so -1 must be checked
            // before anything is stored.
            stream.close();
        }
        catch (Exception e) {
            // error() ends the process, so a failed read never returns a partly filled input.
            error(e);
        }


    }

    public static void main(String[] args) {
        InputFile f = new BinaryInput("test.bin");
        System.out.println(f.toString());
    }
}
