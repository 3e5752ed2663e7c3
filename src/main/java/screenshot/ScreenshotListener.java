package screenshot;

/** Told by the screenshot detector when a screenshot is taken while a result sheet shows. */
public interface ScreenshotListener {
    /** A new screenshot was seen (the storage permission allowed reading its name). */
    void onScreenshotTaken();

    /** A new picture was added, but without the permission it could not be told a screenshot. */
    void onScreenshotDeclined();
}
