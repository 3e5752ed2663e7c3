// Stand-in for the Play services dynamic module loader: no module is installed here, so every load
// fails.
package app.loader;

import android.content.Context;

public class ModuleLoader {
    public static final Object loadPolicy = new Object();

    public static ModuleLoader load(Context context, Object policy, String name) throws Exception {
        throw new Exception("No module " + name + " is installed");
    }
}
