/*
 * Supplies four promo banner fragments to a pager, one fragment class per page, making a new
 * instance whenever the pager asks for a page.
 */
package promo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.promo.PromoBannerFirstFragment;
import app.promo.PromoBannerFourthFragment;
import app.promo.PromoBannerSecondFragment;
import app.promo.PromoBannerThirdFragment;

/**
 * The four promo pages of PlayStoreActivity, one for each of the first four entries of AdManager.adList.
 */
public class PromoPagerAdapter extends FragmentPagerAdapter {

    public PromoPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0, 1 or 2 falls through to the fourth fragment. getCount keeps
        // positions within 0 to 3.
        if (position == 0) return new PromoBannerFirstFragment();
        if (position == 1) return new PromoBannerSecondFragment();
        if (position == 2) return new PromoBannerThirdFragment();
        return new PromoBannerFourthFragment();
    }

    @Override
    public int getCount() {
        // Fixed at four. Adding a page means raising this and adding a branch in getItem.
        return 4;
    }
}
