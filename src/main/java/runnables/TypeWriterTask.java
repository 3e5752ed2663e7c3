/*
 * Shows the result sheet's TypeWriter and starts it typing the given lines.
 */
package runnables;

import android.view.View;

import app.home.sheet.HomeBottomSheet;

/** Shows the result sheet's TypeWriter and starts it on the counting rounds. */
public final class TypeWriterTask implements Runnable {
    public final HomeBottomSheet sheet;
    public final int kind;
    public final String[] lines;

    public TypeWriterTask(HomeBottomSheet sheet, int kind, String[] lines) {
        this.sheet = sheet;
        this.kind = kind;
        this.lines = lines;
    }

    @Override
    public void run() {
        // A sheet whose binding is null has no views to touch, so the run does nothing instead of
        // throwing.
        if (sheet.binding == null) {
            return;
        }
        sheet.binding.typeWriter.setVisibility(View.VISIBLE);
        sheet.binding.typeWriter.animateText(lines);
    }
}
