// Stand-in for the ads SDK's flag registry (the ads SDK is not rebuilt here): every flag is off.
package shared;

public class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object a(Object key) {
            return key instanceof Boolean ? key : Boolean.FALSE;
        }
    }
}
