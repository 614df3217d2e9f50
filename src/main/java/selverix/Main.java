package selverix;

/**
 * The main class regulating all program flow
 * 
 */
class Main {
    public static void main (String[] args) {
        boolean overwrite = false;
        boolean binary = true;
        boolean squish = true;
        boolean protect = true;

        
        // Counts the flags consumed. Flags are recognised only in this fixed order: -o, -obj,
        // -bin, -squish/-unsquish, -protect/-unprotect. A flag out of order is taken as the input
        // file name.
        int extraArgs = 0;

        try {


            //Find out if the overwrite flag is given
            if (args[0].equals("-o")) {
                overwrite = true;
                extraArgs++;
            }


            //Find out if the object flag is given
            if (args[0+extraArgs].equals("-obj")) {
                binary = false;
                extraArgs++;
                System.out.println("Error: object input is not yet supported");
                // Thrown on purpose to print the usage text and exit.
                throw new ArrayIndexOutOfBoundsException();
            }


            //Find out if binary flag is given
            if (args[0+extraArgs].equals("-bin")) {
                extraArgs++;
            }


            //If the unsquish flag is given use that
            if (args[0+extraArgs].equals("-unsquish")) {
                squish = false;
                extraArgs++;
            }
            //Else if the normal squish flag is given use that
            else if (args[0+extraArgs].equals("-squish")) {
                extraArgs++;
            }


            //If the unprotect flag is given use that
            if (args[0+extraArgs].equals("-unprotect")) {
                protect = false;
                extraArgs++;
            }
            //Else if the normal protect flag is given use that
            else if (args[0+extraArgs].equals("-protect")) {
                extraArgs++;
            }

            //Determine the calculator type to be used
            boolean tiPlus;
            // After the flags come the input file, output file, program name and calculator, so
            // the calculator is at offset 3.
            if (args[3+extraArgs].equals("83")) {
                tiPlus = false;
            }
            else if (args[3+extraArgs].equals("83p")) {
                tiPlus = true;
            }
            else {
                throw new ArrayIndexOutOfBoundsException();
            }


            // binary is always true here, because -obj has already exited.
            InputFile input = (binary) ?
                new BinaryInput(args[0+extraArgs]) :
                new ObjectInput(args[0+extraArgs]);

            OutputFile output = new OutputFile(args[1+extraArgs], args[2+extraArgs], protect, tiPlus, overwrite);


            //If ti-83+ write the 83+ identifier
            if (tiPlus) {
                // Written before the program bytes, so these lead the data on ti-83 plus.
                output.write(new int[]{0xBB, 0x6C, 0x3F});
            }

            //Do squished output (raw bytes) by default
            if (squish) {
                for (int counter = 0; counter < input.size(); counter++) {
                    output.write(input.get(counter));
                }
            }
            //Else use unsquished output
            else {
                //Two ASCII characters per hex byte
                for (int counter = 0; counter < input.size(); counter++) {
                    // Masking leaves the high nibble times 16, and the first hex digit is kept.
                    // For example, 0xA5 gives "a0", then 'A'; 0x05 gives "0", then '0'.
                    output.write(Integer.toHexString(input.get(counter) & 0xF0).toUpperCase().charAt(0)); //First four bits
                    // This is a single digit, for example 0xA5 gives '5'.
                    output.write(Integer.toHexString(input.get(counter) & 0x0F).toUpperCase().charAt(0)); //Second four bits
                }
                //If not the ti-83 plus, add the behavioural bytes to the ASM
                if (!tiPlus) {
                    // Appended after the hex body, and only for ti-83 in unsquished mode.
                    output.write(new int[]{0x3F, 0xD4, 0x3F, 0x30, 0x30, 0x30, 0x30, 0x3F, 0xD4});
                }
            }


            //Finalize the writing
            output.close();
            System.out.println("Conversion was succesfull!");
            
        }
        //Catch argument exceptions
        catch (ArrayIndexOutOfBoundsException e) {
            System.out.println("Argument error");
            System.out.println("");
            System.out.println("Usage:");
            System.out.println("");
            System.out.println("Main [Flags] [Input File] [Output File] [Program Name] [Calculator]");
            System.out.println("");
            System.out.println("Flags:");
            System.out.println("-o:         always overwrite the output file");
            System.out.println("-bin:       the input file is in binary format (default setting)");
            System.out.println("-squish:    squish the output file (default setting)");
            System.out.println("-unsquish:  do not squish the output file");
            System.out.println("-protect:   set the output file to be protected (default)");
            System.out.println("-unprotect: set the output file to be unprotected");
            System.out.println("");
            System.out.println("Calculator:");
            System.out.println("83 for Ti-83");
            System.out.println("83p for Ti-83+ or Ti-83+ SE");
            System.exit(1);
        }

    }



}
