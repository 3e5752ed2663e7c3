/*
 * Each run appends the next entry of the TypeWriter's lines to its text and reposts itself after
 * lineDelay, until the index runs past the array or hits a null slot; then the listener, if set,
 * is told typing finished.
 */
package tasks;

import com.taldenex.lovlicator.CustomViews.TypeWriter;

/** One step of the TypeWriter: shows the next line, or tells the listener that all lines are shown. */
public final class TypingStep implements Runnable {
    public final TypeWriter writer;
    public final int kind;

    public TypingStep(TypeWriter writer, int kind) {
        this.writer = writer;
        this.kind = kind;
    }

    @Override
    public void run() {
        TypeWriter w = writer;
        // The array has spare slots; the first empty one ends the typing.
        if (w.lineIndex < w.lines.length && w.lines[w.lineIndex] != null) {
            // For lines {"Hi", "there", null}: run one shows "Hi", run two "Hi\nthere", run three
            // finishes.
            w.text = w.lineIndex == 0 ? w.lines[0] : w.text + "\n" + w.lines[w.lineIndex];
            w.setText(w.text);
            w.lineIndex++;
            // The same object is reposted, so one TypingStep drives every line while lineIndex on
            // the writer carries progress between runs.
            w.handler.postDelayed(this, w.lineDelay);
        } else if (w.textListener != null) {
            w.textListener.onTypingFinished();
        }
    }
}
