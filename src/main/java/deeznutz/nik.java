package deeznutz;

/**
 * The ISO of the frame being processed. The camera app sets ISOResult before it calls a noise
 * model.
 */
public class nik {
    public static int ISOResult;

    public static int getISOResult() {
        return ISOResult;
    }
}
