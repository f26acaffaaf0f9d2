/* Replacement for Luban (top.zibin.luban): only the members this app calls. */
package top.zibin.luban;

import java.io.File;

/** OnCompressListener under its obfuscated name (a = onSuccess). */
public interface g {
    void onStart();

    void a(File file);

    void onError(Throwable e);
}
