/*
 * Logging helpers under the "Ads" tag, plus a deep Bundle comparison and a wrapper that loads the
 * ads dynamite module. Each log method first asks isLoggable, so warnings and errors always pass
 * while debug and info follow the tag's configured level. Messages longer than 4000 characters are
 * split through logChunker, with the first piece logged under "Ads" and later pieces under
 * "Ads-cont". logExceptionWithCaller adds a caller line number to the message before handing it to
 * the warning methods.
 */
package app.ads.util;

import app.common.ObjectCompare;
import app.loader.ModuleLoader;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.Sw;
import com.google.android.gms.internal.ads.Tp;
import com.google.android.gms.internal.ads.zs;

import java.lang.reflect.Array;
import java.util.Iterator;

public abstract class AdsLog {
    /**
     * Shared splitter for every chunking log method; each long message is wrapped in a new Sw over
     * it to iterate the pieces.
     */
    public static final Tp logChunker = new Tp(new zs(7, (byte) 0), 29);

    /**
     * Deep equality where two nulls are equal and a single null is not. Sizes must match and every
     * key of first must exist in second, so the key sets end up identical. Nested Bundles are
     * compared recursively, arrays element by element, and other values with equals.
     */
    public static boolean bundlesEqual(Bundle first, Bundle second) {
        if (first == null || second == null) {
            return first == null && second == null;
        } else if (first.size() != second.size()) {
            return false;
        } else {
            for(String key : first.keySet()) {
                if (!second.containsKey(key)) {
                    return false;
                }

                Object firstValue = first.get(key);
                Object secondValue = second.get(key);
                if (firstValue == null || secondValue == null) {
                    if (firstValue != null || secondValue != null) {
                        return false;
                    }
                } else if (!(firstValue instanceof Bundle)) {
                    // Arrays are compared by length and then element by element, because equals on
                    // arrays only checks identity. For example, two separate int[]{1, 2} values
                    // match here. A non-array value on the other side fails.
                    if (firstValue.getClass().isArray()) {
                        int length = Array.getLength(firstValue);
                        if (!secondValue.getClass().isArray() || length != Array.getLength(secondValue)) {
                            return false;
                        }

                        for(int index = 0; index < length; ++index) {
                            if (!ObjectCompare.equal(Array.get(firstValue, index), Array.get(secondValue, index))) {
                                return false;
                            }
                        }
                    } else if (!firstValue.equals(secondValue)) {
                        return false;
                    }
                } else {
                    // A Bundle on one side needs a Bundle on the other, and the nested pair is
                    // checked with the same rules.
                    if (!(secondValue instanceof Bundle)) {
                        return false;
                    }

                    if (!bundlesEqual((Bundle)firstValue, (Bundle)secondValue)) {
                        return false;
                    }
                }
            }

            return true;
        }
    }

    /**
     * Loads the named module with ModuleLoader.loadPolicy. Any exception from the load, checked or
     * unchecked, is rethrown wrapped in ModuleLoadException, so callers handle only that type.
     */
    public static ModuleLoader loadDynamiteModule(Context context) throws ModuleLoadException {
        try {
            ModuleLoader module = ModuleLoader.load(context, ModuleLoader.loadPolicy, "com.google.android.gms.ads.dynamite");
            return module;
        } catch (Exception e) {
            throw new ModuleLoadException(e);
        }
    }

    public static String withCallerLine(String message) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        return stackTrace.length >= 4 ? message + " @" + stackTrace[3].getLineNumber() : message;
    }

    public static void logDebug(String message) {
        if (isLoggable(3)) {
            if (message.length() <= 4000) {
                Log.d("Ads", message);
            } else {
                // Long messages are logged in chunks.
                boolean isFirst = true;
                Iterator chunks = (new Sw(logChunker, message)).iterator();

                while(chunks.hasNext()) {
                    String chunk = (String)chunks.next();
                    // The first piece keeps the "Ads" tag and the rest use "Ads-cont", so a log
                    // reader can tell where a split message continues.
                    if (isFirst) {
                        Log.d("Ads", chunk);
                    } else {
                        Log.d("Ads-cont", chunk);
                    }

                    isFirst = false;
                }
            }

        }
    }

    public static void logDebugWithThrowable(String message, Throwable throwable) {
        if (isLoggable(3)) {
            Log.d("Ads", message, throwable);
        }

    }

    public static void logError(String message) {
        if (!isLoggable(6)) {
            return;
        }

        // The null check keeps a null message on the single-call path, so length is never called
        // on it.
        if (message != null && message.length() > 4000) {
            boolean isFirst = true;
            Iterator chunks = (new Sw(logChunker, message)).iterator();

            while(chunks.hasNext()) {
                String chunk = (String)chunks.next();
                if (isFirst) {
                    Log.e("Ads", chunk);
                } else {
                    Log.e("Ads-cont", chunk);
                }

                isFirst = false;
            }
            return;
        } else {
            Log.e("Ads", message);
        }
    }

    public static void logErrorWithThrowable(String message, Throwable throwable) {
        if (isLoggable(6)) {
            Log.e("Ads", message, throwable);
        }

    }

    public static void logInfo(String message) {
        if (!isLoggable(4)) {
            return;
        }

        if (message != null && message.length() > 4000) {
            boolean isFirst = true;
            Iterator chunks = (new Sw(logChunker, message)).iterator();
            while(chunks.hasNext()) {
                String chunk = (String)chunks.next();
                if (isFirst) {
                    Log.i("Ads", chunk);
                } else {
                    Log.i("Ads-cont", chunk);
                }

                isFirst = false;
            }
            return;
        } else {
            Log.i("Ads", message);
        }
    }


    public static void logWarning(String message) {
        if (!isLoggable(5)) {
            return;
        }

        if (message != null && message.length() > 4000) {
            boolean isFirst = true;
            Iterator chunks = (new Sw(logChunker, message)).iterator();

            while(chunks.hasNext()) {
                String chunk = (String)chunks.next();
                if (isFirst) {
                    Log.w("Ads", chunk);
                } else {
                    Log.w("Ads-cont", chunk);
                }

                isFirst = false;
            }
            return;
        } else {
            Log.w("Ads", message);
        }
    }


    public static void logWarningWithThrowable(String message, Throwable throwable) {
        if (isLoggable(5)) {
            Log.w("Ads", message, throwable);
        }

    }

    /**
     * Warnings always pass isLoggable, so this method always logs. It uses the throwable variant
     * when an exception is given and the plain warning otherwise, which may chunk a long message.
     */
    public static void logExceptionWithCaller(String message, Exception exception) {
        if (isLoggable(5)) {
            message = withCallerLine(message);
            if (exception != null) {
                AdsLog.logWarningWithThrowable(message, exception);
            } else {
                AdsLog.logWarning(message);
            }

        }
    }

    /**
     * Levels follow android.util.Log: 3 debug, 4 info, 5 warn, 6 error. Level 5 and above return
     * true without consulting Log.isLoggable, so only debug and info depend on the "Ads" tag
     * setting.
     */
    public static boolean isLoggable(int level) {
        return level >= 5 || Log.isLoggable("Ads", level);
    }
}
