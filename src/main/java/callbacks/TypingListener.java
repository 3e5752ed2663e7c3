package callbacks;

/** Told by the TypeWriter when its last line has been shown. */
public interface TypingListener {
    void onTypingFinished();
}
