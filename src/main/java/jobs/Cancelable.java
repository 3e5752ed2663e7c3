package jobs;

import java.util.concurrent.CancellationException;

/** A running piece of work that can be stopped. */
public interface Cancelable {
    void cancel(CancellationException cause);
}
