/*
 * Checked wrapper whose message appends the cause's own message. When the cause has none, the
 * message ends in null.
 */
package app.text;

/** A StaticLayout could not be built. */
public final class LayoutBuildException extends Exception {
    public LayoutBuildException(Exception cause) {
        super("Error thrown initializing StaticLayout " + cause.getMessage(), cause);
    }
}
