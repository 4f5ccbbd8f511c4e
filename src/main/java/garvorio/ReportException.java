/*
 * Checked wrapper that DxbbReporter throws, with the underlying failure as its cause.
 */
package garvorio;

public class ReportException extends Exception {
    public ReportException(Throwable whatHappned) {
        super(whatHappned);
    }
}
