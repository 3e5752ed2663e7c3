package jobs;

import java.util.concurrent.CancellationException;

/** Work that is stopped by running its stop action once. */
public final class CancelableJob implements Cancelable {
    private Runnable stop;

    public CancelableJob(Runnable stop) {
        this.stop = stop;
    }

    @Override
    public void cancel(CancellationException cause) {
        if (stop != null) {
            stop.run();
            stop = null;
        }
    }
}
