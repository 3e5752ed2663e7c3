/*
 * Sets the shared ResultFragment tip flag, which then stays true for the process.
 */
package app.home.sheet;

public final class ShownFlagRunnable implements Runnable {
    @Override
    public final void run() {
        if (!ResultFragment.hasShownTip) {
            ResultFragment.hasShownTip = true;
        }
    }
}
