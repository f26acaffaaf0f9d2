/* Replacement for MagicIndicator (net.lucode.hackware.magicindicator): only the members this app calls. */
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator hands the pager's movements to. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void notifyDataSetChanged();
}
