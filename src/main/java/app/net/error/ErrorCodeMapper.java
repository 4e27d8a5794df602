package app.net.error;

/**
 * Maps BaseObserver's failure codes (1 parse, 2 HTTP, 3 connect, 4 timeout, other) to the kinds
 * it shows (0 parse, 1 server, 2 network, 3 timeout, -1 unknown).
 */
public class ErrorCodeMapper {

    public static int getErrorType(int code) {
        // For example, a timeout (4) maps to 3, and a code such as 0 or 5 maps to -1.
        switch (code) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return -1;
        }
    }
}
