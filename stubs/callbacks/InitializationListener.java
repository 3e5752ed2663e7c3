// Stand-in for the app's ads OnInitializationCompleteListener (the ads SDK is not rebuilt here).
package callbacks;

public class InitializationListener {
    public boolean completed;

    public void onInitializationComplete() {
        completed = true;
    }
}
