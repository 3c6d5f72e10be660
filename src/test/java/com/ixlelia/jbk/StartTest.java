/*
 * Checks that MainActivity opens on the home tab and that each bottom tab button shows its own
 * fragment. It also checks that both container kinds build the page named in the "page_name"
 * extra. shown() finds the current tab by scanning the fragment manager for the container fragment
 * that is not hidden.
 */
package com.ixlelia.jbk;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixlelia.jbk.ui.activity.MainActivity;
import com.ixlelia.jbk.ui.fragment.AboutUsFragment;
import com.ixlelia.jbk.ui.fragment.HomeFragment;
import com.ixlelia.jbk.ui.fragment.LoginNewFragment;
import com.ixlelia.jbk.ui.fragment.MineFragment;
import com.ixlelia.jbk.ui.fragment.order.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void mainScreenOpensOnHomeAndSwitchesTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);
        click(main.findViewById(R.id.rb_order));
        assertTrue(shown(main) instanceof OrderFragment);
        click(main.findViewById(R.id.rb_my));
        assertTrue(shown(main) instanceof MineFragment);
        click(main.findViewById(R.id.rb_home));
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void containersShowTheNamedPage() {
        Bundle title = new Bundle();
        title.putString("page_title", "关于我们");
        assertEquals(AboutUsFragment.class, page(openPage(true, "AboutUsFragment", title)).getClass());
        // The name "CheckPhoneFragment" yields a LoginNewFragment, so page names map to classes
        // rather than matching them, and a null bundle is accepted.
        assertEquals(LoginNewFragment.class, page(openPage(true, "CheckPhoneFragment", null)).getClass());
        assertEquals(AboutUsFragment.class, page(openPage(false, "AboutUsFragment", title)).getClass());
    }

    /**
     * Other tab fragments can sit in the container hidden, so only the one not hidden counts; null
     * if none is shown.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.container && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}
