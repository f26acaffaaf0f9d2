/* Replacement for Luban (top.zibin.luban): only the members this app calls. */
package top.zibin.luban;

/** CompressionPredicate under its obfuscated name (a = apply). */
public interface a_2 {
    boolean a(String path);
}
