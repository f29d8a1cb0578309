// Small replacement for the API library's failure with a status code.
package apierrors;

public final class ApiCallException extends Exception {
    public final Status status;

    public ApiCallException(int statusCode) {
        super(String.valueOf(statusCode));
        this.status = new Status(statusCode);
    }

    public static final class Status {
        public final int statusCode;

        public Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
