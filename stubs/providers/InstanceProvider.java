// Stand-in for the Play app-update component's provider (a store service, not rebuilt here).
package providers;

public class InstanceProvider {
    private final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public Object provide() {
        return instance;
    }
}
