/* Replacement for Luban (top.zibin.luban): only the members this app calls. */
package top.zibin.luban;

/** Whether the file at path is to be compressed. */
public interface CompressionPredicate {
    boolean apply(String path);
}
