/* Replacement for Youth Banner 1.x (com.youth.banner): only the members this app calls. */
package com.youth.banner.a;

/** OnBannerListener under its obfuscated name. */
public interface b_2 {
    void OnBannerClick(int position);
}
