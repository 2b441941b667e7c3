package symeto.appdataanalysis.util;

import java.util.Random;

/**
 * Shared switches of the recorder. logflag turns MyLog on; RANDOMSTARTAPPUMBER is a number drawn
 * once per process and added to the start time to make the request key of a start record.
 */
public class FinalContent {
	public static boolean logflag = false;
	public static final int RANDOMSTARTAPPUMBER = new Random().nextInt(100000);
}
