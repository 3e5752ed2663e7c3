// Stand-in for the ads SDK's mediation adapter creator (the ads SDK is not rebuilt here).
package com.google.android.gms.internal.ads;

public class Qa {
}
